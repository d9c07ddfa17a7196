/*
 * An empty class with no fields or methods, so its instances differ only by type.
 */
package com.evlalia.zfy.ui.imchat.model;

public class SelectManuscriptRejectEvent {
}
