/*
 * Empty serializable class with no fields, so its instances carry no data.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class SaveAppraiseModel implements Serializable {


}
