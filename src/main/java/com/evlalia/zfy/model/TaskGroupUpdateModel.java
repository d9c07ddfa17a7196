package com.evlalia.zfy.model;

/** A member's share of a group task: the same body as DistributionWorkRequestModel. */
public class TaskGroupUpdateModel extends DistributionWorkRequestModel {

    public TaskGroupUpdateModel(int count, String designerId, String designerName, String groupId,
            String groupName, String proCode) {
        super(count, designerId, designerName, groupId, groupName, proCode);
    }
}
