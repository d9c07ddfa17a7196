/*
 * Builds JSON request bodies in one of two modes fixed at construction. The no-argument form
 * collects string key/value pairs with put, while the object form serializes an object once with
 * Gson. getBody then wraps either the collected pairs or the serialized tree as an
 * application/json OkHttp body.
 */
package com.evlalia.zfy.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ParamsUtil {
  private Map<String, String> map;
  private JsonArray jsonArray;
  private JsonObject jsonObject;

  public ParamsUtil() {
    map = new HashMap<>();
  }

  /**
   * obj must not be null. Arrays and lists become a JSON array, and anything else must serialize
   * to a JSON object.
   */
  public ParamsUtil(Object obj) {
    Gson gson = new Gson();
    JsonElement jsonElement = gson.toJsonTree(obj);
    if (jsonElement.isJsonArray()) {
      jsonArray = jsonElement.getAsJsonArray();
    } else {
      jsonObject = jsonElement.getAsJsonObject();
    }
  }

  /**
   * Ignored in object mode, where map is null; non-null values are stored as their string form and
   * null as an empty string, so put("page", 1) sends "page":"1".
   */
  public void put(String key, Object value) {
    if (map != null) {
      map.put(key, value != null ? String.valueOf(value) : "");
    }
  }

  public RequestBody getBody() {
    RequestBody body;
    if (map != null) {
      Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();

      JsonObject paramsJson = new JsonObject();
      jsonObject = paramsJson;
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        String key = entry.getKey();
        String value = entry.getValue();
        paramsJson.addProperty(key, value);
      }

      body = RequestBody
        .create(MediaType.parse("application/json;charset=UTF-8"), paramsJson.toString());
    } else {
      // In object mode an array tree is sent as a JSON array, otherwise the object tree is sent.
      body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
        jsonArray != null ? jsonArray.toString() : jsonObject.toString());
    }

    return body;
  }

  /**
   * Returns the live map, or null for an instance built from an object.
   */
  public Map<String, String> getForm() {
    return map;
  }
}
