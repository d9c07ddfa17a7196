/*
 * A write-only recall request made of a task id and a list of pool ids; it has setters and no
 * getters.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class TaskRecallModel implements Serializable {
    private String taskId;
    private List<String> poolIds;

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setPoolIds(List<String> poolIds) {
        this.poolIds = poolIds;
    }
}
