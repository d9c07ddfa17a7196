/*
 * Shared singleton that hands out a fresh random key on each call.
 */
package com.evlalia.zfy.utils;

import java.util.UUID;

/**
 * 图形验证码的 codeKey，每次取一个新的
 */
public class CodeUtil {
    private static final CodeUtil instance = new CodeUtil();

    public static CodeUtil getInstence() {
        return instance;
    }

    public String getKey() {
        // A random UUID without hyphens, which is 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
