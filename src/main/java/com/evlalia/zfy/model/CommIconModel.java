/*
 * Serves many kinds of list entry through overloaded constructors, each filling only the fields
 * its kind needs and leaving the rest at null, 0 or false. After creation, check state, value,
 * description, image path and string list can be changed through setters; id, code, name, img and
 * add are fixed once built.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/** An icon, label, image path or image list entry, with its check state. */
public class CommIconModel implements Serializable {
    /**
     * Read by both getImg and getResId, which return the same value.
     */
    private int img;
    private String id;
    private String code;
    private String name;
    private String value;
    private String des;
    private String imgPath;
    private boolean checked;
    private boolean add;
    private List<String> list;

    public CommIconModel() {
    }

    public CommIconModel(int img) {
        this.img = img;
    }

    public CommIconModel(int img, String name) {
        this.img = img;
        this.name = name;
    }

    /**
     * Differs from CommIconModel(String, boolean) only in the first parameter's type, so an int
     * first argument picks this one and sets add, not checked.
     */
    public CommIconModel(int img, boolean add) {
        this.img = img;
        this.add = add;
    }

    public CommIconModel(String imgPath) {
        this.imgPath = imgPath;
    }

    public CommIconModel(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public CommIconModel(String name, String value, boolean checked) {
        this.name = name;
        this.value = value;
        this.checked = checked;
    }

    /**
     * Three strings pick this overload; a name, value and check state need a boolean third
     * argument to reach the one above.
     */
    public CommIconModel(String id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    /**
     * A bare null argument would match both this and the String constructor and not compile, so a
     * typed null is needed.
     */
    public CommIconModel(List<String> list) {
        this.list = list;
    }

    public CommIconModel(String des, List<String> list) {
        this.des = des;
        this.list = list;
    }

    public int getImg() {
        return img;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAdd() {
        return add;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public int getResId() {
        return img;
    }
}
