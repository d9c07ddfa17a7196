package com.evlalia.zfy.model;

/** The default delivery address; the same record as a DeliveryAddressModel. */
public class DefaultAddressModel extends DeliveryAddressModel {
}
