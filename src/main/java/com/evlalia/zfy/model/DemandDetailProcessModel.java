/*
 * Holds the timestamps and selected items of one processing step of a demand as plain get/set
 * properties. The three times are Strings, not date types, so ordering or subtracting them needs
 * parsing first. The list is returned by reference, so edits made through the getter change this
 * model.
 */
package com.evlalia.zfy.model;

import java.util.List;

public class DemandDetailProcessModel {

    private String dealWithCompleteTime;  //处理文案结束时间
    private String initSelectTime;        //初次选图时间
    private String selectCompleteTime;    //选图完成时间
    private List<String> selectProductList;     //时间选中的文案

    public String getDealWithCompleteTime() {
        return dealWithCompleteTime;
    }

    public void setDealWithCompleteTime(String dealWithCompleteTime) {
        this.dealWithCompleteTime = dealWithCompleteTime;
    }

    public String getInitSelectTime() {
        return initSelectTime;
    }

    public void setInitSelectTime(String initSelectTime) {
        this.initSelectTime = initSelectTime;
    }

    public String getSelectCompleteTime() {
        return selectCompleteTime;
    }

    public void setSelectCompleteTime(String selectCompleteTime) {
        this.selectCompleteTime = selectCompleteTime;
    }

    public List<String> getSelectProductList() {
        return selectProductList;
    }

    public void setSelectProductList(List<String> selectProductList) {
        this.selectProductList = selectProductList;
    }
}
