package com.evlalia.zfy.model;

/** An information search hit: the same item as InformationListModel. */
public class SearchInformationModel extends InformationListModel {
}
