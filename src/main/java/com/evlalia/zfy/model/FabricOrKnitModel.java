/*
 * Holds one row of an enquiry's fabric or wool list as mutable text fields plus an edit flag. It
 * may also nest a list of further rows of the same type, so a list and its rows share one class.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/** The fabric or wool list of an enquiry; each row is itself a FabricOrKnitModel. */
public class FabricOrKnitModel implements Serializable {
    private String name;
    private String part;
    private String element;
    /**
     * number and number2 are plain strings, so nothing here checks that they hold numbers or keeps
     * them in step with unit.
     */
    private String number;
    private String number2;
    private String unit;
    private String des;
    private boolean isEdit;
    /**
     * Null until setList is called; setList keeps the caller's list reference, so later changes to
     * that list show through getList.
     */
    private List<FabricOrKnitModel> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getElement() {
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNumber2() {
        return number2;
    }

    public void setNumber2(String number2) {
        this.number2 = number2;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public List<FabricOrKnitModel> getList() {
        return list;
    }

    public void setList(List<FabricOrKnitModel> list) {
        this.list = list;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
