package com.evlalia.zfy.event;

/**
 * 开票事件
 */
public class InvoiceEvent {
}
