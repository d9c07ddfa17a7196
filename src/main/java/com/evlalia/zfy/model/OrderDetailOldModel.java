/*
 * A serializable type with no fields or methods of its own.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class OrderDetailOldModel implements Serializable {
}
