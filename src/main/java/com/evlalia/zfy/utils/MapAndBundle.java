/*
 * Copies a fixed set of nine login fields between a string map and an Android Bundle, in both
 * directions.
 */
package com.evlalia.zfy.utils;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class MapAndBundle {
  /**
   * Only the nine listed keys are copied; other map entries are dropped, and a missing key is
   * stored as a null string.
   */
  public static Bundle MapToBundle(Map<String, String> map) {
    Bundle bundle = new Bundle();

    bundle.putString("userType", map.get("userType"));
    bundle.putString("thirdType", map.get("thirdType"));
    bundle.putString("openId", map.get("openId"));
    bundle.putString("unionId", map.get("unionId"));
    bundle.putString("alias", map.get("alias"));
    bundle.putString("userImg", map.get("userImg"));
    bundle.putString("jgRegisterId", map.get("jgRegisterId"));
    bundle.putString("appType", map.get("appType"));
    bundle.putString("version", map.get("version"));

    return bundle;
  }

  /**
   * A key absent from the bundle comes back as a null value in the map, so the result always holds
   * all nine keys.
   */
  public static Map<String, String> BundleToMap(Bundle bundle) {
    Map<String, String> map = new HashMap<>();

    map.put("userType", bundle.getString("userType"));
    map.put("thirdType", bundle.getString("thirdType"));
    map.put("openId", bundle.getString("openId"));
    map.put("unionId", bundle.getString("unionId"));
    map.put("alias", bundle.getString("alias"));
    map.put("userImg", bundle.getString("userImg"));
    map.put("jgRegisterId", bundle.getString("jgRegisterId"));
    map.put("appType", bundle.getString("appType"));
    map.put("version", bundle.getString("version"));

    return map;
  }
}
