/*
 * Declares no fields; an instance carries no data beyond its type.
 */
package com.evlalia.zfy.model;

import java.io.Serializable;

public class MainPanelModel implements Serializable {
}
