/*
 * Represents a node of a size table that can nest further nodes of the same type through two child
 * lists, list and sizeList. The five-argument constructor sets part, degrees, tol, the list
 * children and the catalog flag, while the one-argument constructor sets only number. sizeList and
 * the inch and edit flags are set only through setters. The boolean fields start with is, so their
 * accessors are isInch/setInch, isEdit/setEdit and isCatalog/setCatalog.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class EnquirySizeModel implements Serializable {

    private String part;
    private String degrees;
    private String tol;
    private String number;
    private boolean isInch;
    private boolean isEdit;
    private boolean isCatalog;

    /**
     * Holds children of the same type, so the tree can be any depth. Both lists are null until a
     * constructor or setter assigns them.
     */
    private List<EnquirySizeModel> list;
    private List<EnquirySizeModel> sizeList;

    public EnquirySizeModel() {
    }

    public EnquirySizeModel(String number) {
        this.number = number;
    }

    public EnquirySizeModel(String part, String degrees, String tol,List<EnquirySizeModel> list, boolean catalog) {
        this.part = part;
        this.degrees = degrees;
        this.tol = tol;
        this.list = list;
        isCatalog = catalog;
    }

    public String getPart() {
        return part;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public String getTol() {
        return tol;
    }

    public void setTol(String tol) {
        this.tol = tol;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isInch() {
        return isInch;
    }

    public void setInch(boolean inch) {
        isInch = inch;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }


    public boolean isCatalog() {
        return isCatalog;
    }

    public void setCatalog(boolean catalog) {
        isCatalog = catalog;
    }

    public List<EnquirySizeModel> getList() {
        return list;
    }

    public void setList(List<EnquirySizeModel> list) {
        this.list = list;
    }

    public List<EnquirySizeModel> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<EnquirySizeModel> sizeList) {
        this.sizeList = sizeList;
    }
}
