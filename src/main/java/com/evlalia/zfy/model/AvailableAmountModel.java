/*
 * Declares an empty model type with no fields or behaviour.
 */
package com.evlalia.zfy.model;

public class AvailableAmountModel {
}
