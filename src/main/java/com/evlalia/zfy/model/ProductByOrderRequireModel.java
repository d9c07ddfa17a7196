/*
 * Groups design items into three serializable lists, hasConfirmList, hasSubmitList and
 * hasUpdateList, each holding CommonDesignListBean entries; the getters return the stored lists as
 * they are, so an unset list comes back null.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class ProductByOrderRequireModel implements Serializable {


    /**
     * All three lists share one element type, so an entry can move from one list to another
     * without conversion.
     */
    private List<CommonDesignListBean> hasConfirmList;
    private List<CommonDesignListBean> hasSubmitList;
    private List<CommonDesignListBean> hasUpdateList;

    public List<CommonDesignListBean> getHasConfirmList() {
        return hasConfirmList;
    }

    public void setHasConfirmList(List<CommonDesignListBean> hasConfirmList) {
        this.hasConfirmList = hasConfirmList;
    }

    public List<CommonDesignListBean> getHasSubmitList() {
        return hasSubmitList;
    }

    public void setHasSubmitList(List<CommonDesignListBean> hasSubmitList) {
        this.hasSubmitList = hasSubmitList;
    }

    public List<CommonDesignListBean> getHasUpdateList() {
        return hasUpdateList;
    }

    public void setHasUpdateList(List<CommonDesignListBean> hasUpdateList) {
        this.hasUpdateList = hasUpdateList;
    }
}
