/*
 * Pairs one proficientType string with a list of style strings as a serializable bean; both
 * getters return the stored values, so unset fields read as null and the list returned is the
 * stored list itself.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class ProficientListModel implements Serializable {

    private String proficientType;
    private List<String> proficientStyleList;

    public String getProficientType() {
        return proficientType;
    }

    public void setProficientType(String proficientType) {
        this.proficientType = proficientType;
    }

    public List<String> getProficientStyleList() {
        return proficientStyleList;
    }

    public void setProficientStyleList(List<String> proficientStyleList) {
        this.proficientStyleList = proficientStyleList;
    }
}
