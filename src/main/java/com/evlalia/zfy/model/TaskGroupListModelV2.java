/*
 * Describes one task group entry as a serializable bean: status, design category, ids, product
 * code and creation date, remark, selection time, style and type tag names, product count, a video
 * time and a countdown. getRemark never returns null, because it uses Android's TextUtils to map
 * both null and empty text to an empty string. Every other getter returns its field as stored.
 */
package com.evlalia.zfy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TaskGroupListModelV2 implements Serializable {

    private int asStatus;
    private String designCategory;
    private String id;
    private String orderId;
    private String proCode;
    private String proCreateDate;
    private String remark;
    private String selectAt;
    private String styleTagName;
    private String typeTagName;
    /**
     * proNum, videoTime and countdown are numeric and read 0 until set; videoTime and countdown
     * are longs, and no unit is fixed here.
     */
    private int proNum;

    private long videoTime;

    private long countdown;//剩余时间

    public int getAsStatus() {
        return asStatus;
    }

    public void setAsStatus(int asStatus) {
        this.asStatus = asStatus;
    }

    public String getDesignCategory() {
        return designCategory;
    }

    public void setDesignCategory(String designCategory) {
        this.designCategory = designCategory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getProCreateDate() {
        return proCreateDate;
    }

    public void setProCreateDate(String proCreateDate) {
        this.proCreateDate = proCreateDate;
    }

    public String getRemark() {
        // TextUtils.isEmpty is true for null or for length zero, so a null remark gives "" and a
        // remark of "abc" gives "abc"; an empty remark gives "" either way.
        return TextUtils.isEmpty(remark) ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSelectAt() {
        return selectAt;
    }

    public void setSelectAt(String selectAt) {
        this.selectAt = selectAt;
    }

    public String getStyleTagName() {
        return styleTagName;
    }

    public void setStyleTagName(String styleTagName) {
        this.styleTagName = styleTagName;
    }

    public int getProNum() {
        return proNum;
    }

    public void setProNum(int proNum) {
        this.proNum = proNum;
    }

    public long getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(long videoTime) {
        this.videoTime = videoTime;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * No check keeps the value non-negative, so a caller counting down must clamp it itself.
     */
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getTypeTagName() {
        return typeTagName;
    }

    public void setTypeTagName(String typeTagName) {
        this.typeTagName = typeTagName;
    }
}
