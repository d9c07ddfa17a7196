package com.evlalia.zfy.model;

/** The group that works on a design requirement, with its members. */
public class DesignerListByProCodeModel extends GroupInfoModel {
}
