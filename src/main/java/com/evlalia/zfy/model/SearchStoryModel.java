/*
 * Empty class with no fields or methods, and it does not implement Serializable.
 */
package com.evlalia.zfy.model;

public class SearchStoryModel {
}
