/*
 * Serializable holder for a console URL and the counts of finished and unfinished tasks. Both
 * counts are Strings, so they must be parsed before summing or comparing.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

/**
 * @desc 设计师每日的任务量
 */

public class DesignerTaskNumModel implements Serializable {
    private String consoleUrl;
    /**
     * Adding two of these counts as Strings concatenates them: "3" + "4" gives "34", not 7.
     */
    private String finishedTaskNum;
    private String unfinishedTaskNum;

    public String getConsoleUrl() {
        return consoleUrl;
    }

    public void setConsoleUrl(String consoleUrl) {
        this.consoleUrl = consoleUrl;
    }

    public String getFinishedTaskNum() {
        return finishedTaskNum;
    }

    public void setFinishedTaskNum(String finishedTaskNum) {
        this.finishedTaskNum = finishedTaskNum;
    }

    public String getUnfinishedTaskNum() {
        return unfinishedTaskNum;
    }

    public void setUnfinishedTaskNum(String unfinishedTaskNum) {
        this.unfinishedTaskNum = unfinishedTaskNum;
    }
}
