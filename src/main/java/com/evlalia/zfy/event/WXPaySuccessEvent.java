package com.evlalia.zfy.event;

/**
 * 微信支付成功后事件
 */
public class WXPaySuccessEvent {
}
