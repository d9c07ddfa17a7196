/*
 * Adds real name fields and two forms of proficient data to DesignerDetailModel.DetailBean: a
 * ready string and a list of ProficientListModel.
 */
package com.evlalia.zfy.model;

import java.util.List;

/** A designer's own profile: the detail fields plus real name and specialities. */
public class DesignerInfoModel extends DesignerDetailModel.DetailBean {
    private String realName;
    /**
     * The getter isRealName() returns this boolean while getRealName() returns the name string;
     * the two differ only by prefix.
     */
    private boolean isRealName;
    private String proficientListStr;
    private List<ProficientListModel> proficientList;

    public String getRealName() {
        return realName;
    }

    public boolean isRealName() {
        return isRealName;
    }

    public String getProficientListStr() {
        return proficientListStr;
    }

    public List<ProficientListModel> getProficientList() {
        return proficientList;
    }
}
