package com.evlalia.zfy.model;

/** A designer found by mobile: a member's page entry plus the user id to invite. */
public class TeamMemberModel extends SelectMemberPageModel {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
