/*
 * A description and a list of strings, both settable, so a screen can fill the object field by
 * field.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class TechnologyType3Model implements Serializable {
    private String des;
    private List<String> list;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
