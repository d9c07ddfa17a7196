/*
 * Read-only detail of a requirement: id, selected time, contact name, mobile, company name,
 * address and tag categories. Each category holds key/value tag options and a fold state that
 * lives only in memory.
 */
package com.evlalia.zfy.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;

public class DemandInfoDetailModel implements Serializable {
    private String id;
    private String selectTime;
    private String userName;
    private String mobile;
    private String corporateName;
    private String address;
    private List<TagsDTOS> tagsDTOS;

    public String getId() {
        return id;
    }

    public String getSelectTime() {
        return selectTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCorporateName() {
        return corporateName;
    }

    public String getAddress() {
        return address;
    }

    public List<TagsDTOS> getTagsDTOS() {
        return tagsDTOS;
    }

    /** One tag category of the requirement; its options start unfolded. */
    public static class TagsDTOS implements Serializable {
        private String categoryText;
        private List<ApplyTaskGroupModel.TypeInfo> commodityTagsDTOS;

        /**
         * Transient, so it is not written out; deserialization skips this initializer and would
         * leave it false, which readObject corrects.
         */
        private transient boolean open = true;

        public String getCategoryText() {
            return categoryText;
        }

        public List<ApplyTaskGroupModel.TypeInfo> getCommodityTagsDTOS() {
            return commodityTagsDTOS;
        }

        public boolean itemIsOpen() {
            return open;
        }

        /**
         * Flips the state, so two calls restore it.
         */
        public void changeOpen() {
            open = !open;
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            // Restores the unfolded default after defaultReadObject, since a deserialized copy
            // would otherwise start folded.
            open = true;
        }
    }
}
