/*
 * Holds one recommended designer entry: designer name and avatar, cover image, title and date,
 * like count, the work id and the designer id, plus an int classify value. It is a plain get/set
 * holder, and toString renders every field on one line.
 */
package com.evlalia.zfy.model;

/**
 * @desc 推荐的设计师信息
 */

public class DesignerRecommendModel {
    private int    classify;       //3：代画小程序首页推荐，1需求大厅-设计师秀，2：移动专区-Chao设设计师秀
    private String designerName;   //设计师名称
    private String iconUrl;        //头像
    private String imageUrl;       //封面
    private int    likeCount;      //喜欢数
    private String theData;        //封面时间
    private String title;          //封面名称
    private String worksShowId;    //作品详情id
    /**
     * Separate from worksShowId. Both are Strings, so take care not to swap them when filling the
     * model.
     */
    private String designerId;

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getTheData() {
        return theData;
    }

    public void setTheData(String theData) {
        this.theData = theData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWorksShowId() {
        return worksShowId;
    }

    public void setWorksShowId(String worksShowId) {
        this.worksShowId = worksShowId;
    }

    public String getDesignerId() {
        return designerId;
    }

    public void setDesignerId(String designerId) {
        this.designerId = designerId;
    }

    @Override
    public String toString() {
        // Concatenates all nine fields in declaration order. String values are wrapped in single
        // quotes and numbers are not, and a null String prints as 'null'. For example, classify 3
        // and likeCount 12 appear as classify=3 and likeCount=12, while designerName A appears as
        // designerName='A'.
        return "DesignerRecommendModel{" +
                "classify=" + classify +
                ", designerName='" + designerName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", likeCount=" + likeCount +
                ", theData='" + theData + '\'' +
                ", title='" + title + '\'' +
                ", worksShowId='" + worksShowId + '\'' +
                ", designerId='" + designerId + '\'' +
                '}';
    }
}
