/*
 * Holds a single orderReceiving string; unlike most of the classes beside it, it does not
 * implement Serializable.
 */
package com.evlalia.zfy.model;

public class RinseChooseModel {

    private String orderReceiving;

    public String getOrderReceiving() {
        return orderReceiving;
    }

    public void setOrderReceiving(String orderReceiving) {
        this.orderReceiving = orderReceiving;
    }
}
