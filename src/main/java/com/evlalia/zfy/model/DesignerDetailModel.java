/*
 * Describes a designer profile: a nested DetailBean with identity, rating, region and
 * work-experience data, plus summary metrics on the outer object. The outer metrics are all
 * Strings because sample values such as 0% carry a suffix, so callers must strip it before doing
 * arithmetic. DetailBean nests RegionBean and WorkExBean, two small pairs of a key and a name, and
 * refers to ListItemModel for its proficient type and styles. None of these classes validate
 * input, so unset object fields read as null and numbers as 0.
 */
package com.evlalia.zfy.model;

import java.util.List;

public class DesignerDetailModel {

    /**
     * detail : {"auth":"","headImageUrl":"0","introduce":"这个人很懒，毫无动态","isAttention":false,"region":{"itemId":0,"itemName":""},"sex":0,"star":0,"totalOrder":0,"workEx":{"code":"HomeBase_02","itemName":"1-3年"}}
     * clinchADeal : 0
     * screenTime : 0%
     * storyRate : 0
     * successfulRate : 0%
     * successfulTime : 0分钟
     * surpass : 0%
     * totalStory : 0
     */

    private DetailBean detail;
    /**
     * Stored as a String even when the value looks numeric, so compare counts only after parsing:
     * as text, "10" sorts before "9".
     */
    private String clinchADeal;
    private String screenTime;
    private String storyRate;
    private String successfulRate;
    private String successfulTime;
    private String surpass;
    private String totalStory;

    /**
     * Returns the nested bean itself, so setters called on the result change this model.
     */
    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public String getClinchADeal() {
        return clinchADeal;
    }

    public void setClinchADeal(String clinchADeal) {
        this.clinchADeal = clinchADeal;
    }

    public String getScreenTime() {
        return screenTime;
    }

    public void setScreenTime(String screenTime) {
        this.screenTime = screenTime;
    }

    public String getStoryRate() {
        return storyRate;
    }

    public void setStoryRate(String storyRate) {
        this.storyRate = storyRate;
    }

    public String getSuccessfulRate() {
        return successfulRate;
    }

    public void setSuccessfulRate(String successfulRate) {
        this.successfulRate = successfulRate;
    }

    public String getSuccessfulTime() {
        return successfulTime;
    }

    public void setSuccessfulTime(String successfulTime) {
        this.successfulTime = successfulTime;
    }

    public String getSurpass() {
        return surpass;
    }

    public void setSurpass(String surpass) {
        this.surpass = surpass;
    }

    public String getTotalStory() {
        return totalStory;
    }

    public void setTotalStory(String totalStory) {
        this.totalStory = totalStory;
    }

    public static class DetailBean {
        /**
         * auth :
         * headImageUrl : 0
         * introduce : 这个人很懒，毫无动态
         * isAttention : false
         * region : {"itemId":0,"itemName":""}
         * sex : 0
         * star : 0
         * totalOrder : 0
         * workEx : {"code":"HomeBase_02","itemName":"1-3年"}
         */

        private String auth;
        private String headImageUrl;
        private String introduce;
        /**
         * The field name starts with is, which is why its accessors are isIsAttention and
         * setIsAttention rather than isAttention. Keep the field and its accessor names in step
         * when renaming.
         */
        private boolean isAttention;
        /**
         * mobile, name and userId are not in the sample above and remain null unless set.
         */
        private String mobile;
        private String name;
        private RegionBean region;
        private int sex;
        /**
         * A float, so fractional values such as 4.5 are kept; it is 0 when never set.
         */
        private float star;
        private int totalOrder;
        private String userId;
        private WorkExBean workEx;
        /**
         * A single item for the proficient type, while the list below holds several style items.
         * Both use ListItemModel and are null until set.
         */
        private ListItemModel proficientTypeInfo;
        private List<ListItemModel> proficientStyleInfoList;
        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public RegionBean getRegion() {
            return region;
        }

        public void setRegion(RegionBean region) {
            this.region = region;
        }

        /**
         * Plain int defaulting to 0, as in the sample; no mapping of its values is defined in this
         * class.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public int getTotalOrder() {
            return totalOrder;
        }

        public void setTotalOrder(int totalOrder) {
            this.totalOrder = totalOrder;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public WorkExBean getWorkEx() {
            return workEx;
        }

        public void setWorkEx(WorkExBean workEx) {
            this.workEx = workEx;
        }

        public ListItemModel getProficientTypeInfo() {
            return proficientTypeInfo;
        }

        public void setProficientTypeInfo(ListItemModel proficientTypeInfo) {
            this.proficientTypeInfo = proficientTypeInfo;
        }

        /**
         * Returns the stored list itself, not a copy. It is null if never set, so check for null
         * before iterating.
         */
        public List<ListItemModel> getProficientStyleInfoList() {
            return proficientStyleInfoList;
        }

        public void setProficientStyleInfoList(List<ListItemModel> proficientStyleInfoList) {
            this.proficientStyleInfoList = proficientStyleInfoList;
        }

        /**
         * Pairs a numeric itemId with an itemName string; with nothing set, itemId is 0 and
         * itemName is null.
         */
        public static class RegionBean {
            /**
             * itemId : 0
             * itemName :
             */

            private int itemId;
            private String itemName;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }

        /**
         * Pairs a code with an itemName; unlike RegionBean, its key is a String rather than an
         * int.
         */
        public static class WorkExBean {
            /**
             * code : HomeBase_02
             * itemName : 1-3年
             */

            private String code;
            private String itemName;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }
}
