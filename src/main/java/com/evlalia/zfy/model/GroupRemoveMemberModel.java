/*
 * Carries the user ids to remove; the list is write-only here and kept by reference, not copied.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class GroupRemoveMemberModel implements Serializable {
    private List<String> targetUserIds;

    public void setTargetUserIds(List<String> targetUserIds) {
        this.targetUserIds = targetUserIds;
    }
}
