/*
 * Carries the content of one page of the technical-instructions reader: a specification text, a
 * requirement text, and a description with a string list for each of the front and back sides. It
 * is a serializable holder with no logic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读技术说明page4 model
 */

public class TechnologyType4Model implements Serializable{

    private String specification;
    private String require;
    private String desFront;
    private String desBack;

    /**
     * Both lists are null until set, so check for null and for empty before showing them.
     */
    private List<String> listFront;
    private List<String> listBack;

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
    }

    public String getDesFront() {
        return desFront;
    }

    public void setDesFront(String desFront) {
        this.desFront = desFront;
    }

    public String getDesBack() {
        return desBack;
    }

    public void setDesBack(String desBack) {
        this.desBack = desBack;
    }

    /**
     * Returns the stored reference itself, so changes to the returned list also change this model;
     * the same holds for getListBack and both setters.
     */
    public List<String> getListFront() {
        return listFront;
    }

    public void setListFront(List<String> listFront) {
        this.listFront = listFront;
    }

    public List<String> getListBack() {
        return listBack;
    }

    public void setListBack(List<String> listBack) {
        this.listBack = listBack;
    }

}
