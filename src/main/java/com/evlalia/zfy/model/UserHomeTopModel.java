/*
 * Holds the data for the top of the user center: a background image address, a title, a content
 * text, a list of designer entries and a list of large image entries. Unlike the task models,
 * neither it nor its nested beans implements Serializable. Both lists stay null until set.
 */
package com.evlalia.zfy.model;

import java.util.List;

/**
 * 用户中心顶部model
 */

public class UserHomeTopModel {

    /**
     * backgroundUrl : 背景图片
     * bigTitle : 跟最专业的设计师一起，把想法变成衣服
     * content : 3000+服装设计师，手绘+电脑制作，快速得到属于你的款式
     * designerBoxList : [{"designerId":"1","headerPath":"头像地址1"},{"designerId":"2","headerPath":"头像地址2"}]
     * largeIconList : [{"imageUrl":"图片地址1"},{"imageUrl":"图片地址2"},{"imageUrl":"图片地址3"}]
     */

    private String backgroundUrl;
    private String bigTitle;
    private String content;
    /**
     * Each element pairs a designer id with a header path. The list may be null or empty, so check
     * both before showing it.
     */
    private List<DesignerBoxListBean> designerBoxList;
    /**
     * Each element carries only an image address. Null and empty need the same care as
     * designerBoxList.
     */
    private List<LargeIconListBean> largeIconList;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this model; the same
     * holds for getLargeIconList.
     */
    public List<DesignerBoxListBean> getDesignerBoxList() {
        return designerBoxList;
    }

    public void setDesignerBoxList(List<DesignerBoxListBean> designerBoxList) {
        this.designerBoxList = designerBoxList;
    }

    public List<LargeIconListBean> getLargeIconList() {
        return largeIconList;
    }

    public void setLargeIconList(List<LargeIconListBean> largeIconList) {
        this.largeIconList = largeIconList;
    }

    /**
     * Static, so instances can be created without an outer UserHomeTopModel.
     */
    public static class DesignerBoxListBean {
        /**
         * designerId : 1
         * headerPath : 头像地址1
         */

        private String designerId;
        private String headerPath;

        public String getDesignerId() {
            return designerId;
        }

        public void setDesignerId(String designerId) {
            this.designerId = designerId;
        }

        public String getHeaderPath() {
            return headerPath;
        }

        public void setHeaderPath(String headerPath) {
            this.headerPath = headerPath;
        }
    }

    /**
     * Static as well; it wraps one imageUrl per list element.
     */
    public static class LargeIconListBean {
        /**
         * imageUrl : 图片地址1
         */

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
