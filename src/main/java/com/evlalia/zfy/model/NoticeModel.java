/*
 * Holds one notice: id, title, content, date, operation type and status, and an extension object
 * with order and payment fields. Every field is read-only, and the extension stays null when never
 * filled.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class NoticeModel implements Serializable {
    private String id;
    private String title;
    private String content;
    private String createDate;
    /**
     * operationType is text, while operationStatus is an int that reads 0 when unset; neither set
     * of codes is defined here.
     */
    private String operationType;
    private int operationStatus;
    private UserMessageExtendDTO userMessageExtendDTO;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getOperationType() {
        return operationType;
    }

    public int getOperationStatus() {
        return operationStatus;
    }

    public UserMessageExtendDTO getUserMessageExtendDTO() {
        return userMessageExtendDTO;
    }

    /**
     * Order numbers, pay mode, price and user ids are all strings; nothing here parses the price.
     */
    public static class UserMessageExtendDTO implements Serializable {
        private String orderNo;
        private String orderRequireNo;
        private String payMode;
        private String packagePrice;
        private String invitationUserId;
        private String userId;

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderRequireNo() {
            return orderRequireNo;
        }

        public String getPayMode() {
            return payMode;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public String getInvitationUserId() {
            return invitationUserId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
