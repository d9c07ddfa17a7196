/*
 * A technology detail made of seven strings and a string list, each with a getter and a setter.
 * Every field is mutable, so a caller builds one up through the setters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class TechnologyTypeDetailModel implements Serializable {
    private String title;
    private String name;
    private String code;
    /**
     * Size and number are strings, so they must be parsed before any arithmetic.
     */
    private String size;
    private String supplier;
    private String number;
    private String des;
    /**
     * Null until setList is called; the list is kept as the reference passed in.
     */
    private List<String> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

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
