/*
 * Bundles a selected date, an order number and the requirement list for that date. The constructor
 * sets all three and only getters follow.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

public class OrderRequiresModel implements Serializable {
    private String selectDate;
    private String orderNo;
    private List<OrderRequireDto> orderRequireDtoList;

    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it appear
     * through getOrderRequireDtoList; null arguments are kept as given.
     */
    public OrderRequiresModel(String selectDate, String orderNo,
            List<OrderRequireDto> orderRequireDtoList) {
        this.selectDate = selectDate;
        this.orderNo = orderNo;
        this.orderRequireDtoList = orderRequireDtoList;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<OrderRequireDto> getOrderRequireDtoList() {
        return orderRequireDtoList;
    }
}
