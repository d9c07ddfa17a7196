package com.evlalia.zfy.net;

/**
 * 异常
 */

public class TokenExpireException extends Throwable {

}
