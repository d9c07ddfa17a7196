package com.evlalia.zfy.model;

/** Another designer's profile: the DetailBean fields plus those of this answer. */
public class OtherDesignerDetailModel extends DesignerDetailModel.DetailBean {
    private String sexStr;
    private String realName;

    public String getSexStr() {
        return sexStr;
    }

    public String getRealName() {
        return realName;
    }
}
