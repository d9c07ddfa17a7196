package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/**
 * The items a picture pager pages through. Each screen puts in its own item type; the task
 * screens read them back as CommIconModel, the others cast each item to their own type.
 */
public class SetMealCheckModel implements Serializable {
    private List list;

    @SuppressWarnings("unchecked")
    public List<CommIconModel> getList() {
        return list;
    }

    public void setList(List list) {
        this.list = list;
    }
}
