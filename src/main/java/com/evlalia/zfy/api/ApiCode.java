/*
 * Server result codes kept as strings, since ints would lose the leading zeros.
 */
package com.evlalia.zfy.api;

public class ApiCode {
    public static final String CODE_OK = "0";
    public static final String CODE_TOKEN = "000001003"; // 重新登录
    public static final String CODE_ROLE_ERROR = "001001001"; // 重新登录
}
