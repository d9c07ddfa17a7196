/*
 * A region tree node with an integer id, a name and child nodes of its own type, so the tree can
 * nest to any depth.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class RegionTreeAllModel implements Serializable {
    private int id;
    private String name;
    private List<RegionTreeAllModel> childs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegionTreeAllModel> getChilds() {
        return childs;
    }
}
