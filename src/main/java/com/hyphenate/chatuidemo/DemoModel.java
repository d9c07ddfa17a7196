package com.hyphenate.chatuidemo;

/**
 * The chat's settings: whether the contacts are synced.
 */
public class DemoModel {

    private boolean contactSynced;

    public void setContactSynced(boolean contactSynced) {
        this.contactSynced = contactSynced;
    }
}
