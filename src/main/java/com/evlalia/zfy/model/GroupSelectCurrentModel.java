/*
 * Holds the current group's title, logo, leader, status, daily order limit and member list, all
 * read-only. Each member entry also carries a count and a checked flag that callers change in
 * place.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class GroupSelectCurrentModel implements Serializable {
    private String title;
    private String logo;
    private String leader;
    private String businessStatus;
    /**
     * The daily limit is text, so compare it only after parsing.
     */
    private String orderLimitPerDay;
    private List<UserInfoListBean> userInfoList;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getLeader() {
        return leader;
    }

    public String getBusinessStatus() {
        return businessStatus;
    }

    public String getOrderLimitPerDay() {
        return orderLimitPerDay;
    }

    public List<UserInfoListBean> getUserInfoList() {
        return userInfoList;
    }

    /** A group member; an entry built with only an icon is the add or remove button of the member row. */
    public static class UserInfoListBean implements Serializable {
        private String id;
        private String realName;
        private String avatar;
        /**
         * Only the one-argument constructor sets icon; the no-argument constructor leaves it 0 and
         * id, realName and avatar null.
         */
        private int icon;
        /**
         * count and checked are the only member fields with setters, so they are the per-member
         * state a caller edits.
         */
        private int count;
        private boolean setUpPrice;
        private boolean checked;

        public UserInfoListBean() {
        }

        /**
         * Leaves id, realName and avatar null, so code reading those must skip such entries.
         */
        public UserInfoListBean(int icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIcon() {
            return icon;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isSetUpPrice() {
            return setUpPrice;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
