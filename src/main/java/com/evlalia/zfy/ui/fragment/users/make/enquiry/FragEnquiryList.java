/*
 * Enquiry list with the inherited status field preset to "1" at construction.
 */
package com.evlalia.zfy.ui.fragment.users.make.enquiry;

/** 询盘中 */
public class FragEnquiryList extends FragEnquiryAlreadyList {

    public FragEnquiryList() {
        status = "1";
    }
}
