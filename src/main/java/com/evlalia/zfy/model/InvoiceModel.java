/*
 * Declares an empty serializable type with no fields or methods.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class InvoiceModel implements Serializable {

}
