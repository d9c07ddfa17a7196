package com.evlalia.zfy.model;

import java.util.Arrays;

/** The remove-member request of a member page: the same body as GroupRemoveMemberModel. */
public class RemoveMemberRequestModel extends GroupRemoveMemberModel {

    public RemoveMemberRequestModel(String[] targetUserIds) {
        setTargetUserIds(Arrays.asList(targetUserIds));
    }
}
