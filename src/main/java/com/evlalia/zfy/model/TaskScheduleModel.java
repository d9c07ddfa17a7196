/*
 * Holds one task-schedule row: designer name and avatar, completed and total counts, task number
 * and status. It is a serializable holder with no logic.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

/**
 * 任务排期model
 */

public class TaskScheduleModel implements Serializable{


    /**
     * acomplete : 0
     * amount : 1
     * designerName : Test
     * proCode : CSWS0506470923
     * taskStatus : 2
     */

    private int acomplete;
    private int amount;
    private String avatar;
    private String designerName;
    private String proCode;     //任务号
    /**
     * This status set is documented separately from TaskListModel's, so do not reuse that class's
     * status mapping for these values.
     */
    private int taskStatus;     //任务状态： 2：过期 3正在执行 1暂不接 5完成 0 4

    public int getAcomplete() {
        return acomplete;
    }

    public void setAcomplete(int acomplete) {
        this.acomplete = acomplete;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDesignerName() {
        return designerName;
    }

    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
