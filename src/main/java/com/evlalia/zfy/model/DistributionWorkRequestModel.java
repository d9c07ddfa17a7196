/*
 * Packs one member's share of a requirement's designs into six fields set only by the constructor;
 * with no accessors, the values leave the object only through serialization or reflection.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

/** One member's share of a requirement's designs. */
public class DistributionWorkRequestModel implements Serializable {
    private int count;
    private String designerId;
    private String designerName;
    private String groupId;
    private String groupName;
    private String proCode;

    /**
     * Stores each argument unchanged; no count range or null is checked.
     */
    public DistributionWorkRequestModel(int count, String designerId, String designerName, String groupId,
                                        String groupName, String proCode) {
        this.count = count;
        this.designerId = designerId;
        this.designerName = designerName;
        this.groupId = groupId;
        this.groupName = groupName;
        this.proCode = proCode;
    }
}
