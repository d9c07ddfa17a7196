/*
 * Formatting helper for bulk-order size quantities.
 */
package com.evlalia.zfy.utils;

import java.util.Map;

/**
 * 大货单工具
 */
public class BulkOrderUtils {

    /**
     * 尺码数量，如 {"S":"10","M":"20"} 显示为 "S:10  M:20"
     */
    public static String toSku(Map<String, String> sku) {
        StringBuilder builder = new StringBuilder();
        // Entries appear in the map's own iteration order. An empty map gives an empty string, and
        // a null value prints as "null".
        for (Map.Entry<String, String> entry : sku.entrySet()) {
            if (builder.length() > 0) builder.append("  ");
            builder.append(entry.getKey()).append(":").append(entry.getValue());
        }
        return builder.toString();
    }
}
