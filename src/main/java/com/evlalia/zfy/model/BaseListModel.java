package com.evlalia.zfy.model;

import java.io.Serializable;
import java.util.List;

/** One page of a list answer: the page's items and the total count. */
public class BaseListModel<T> implements Serializable {
    private int total;
    private List<T> list;
    private List<T> data;
    private String balance;
    private String selectBalance;

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public List<T> getData() {
        return data;
    }

    public String getBalance() {
        return balance;
    }

    public String getSelectBalance() {
        return selectBalance;
    }
}
