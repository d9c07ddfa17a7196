package com.evlalia.zfy.event;

/**
 * 产品事件
 */
public class ProductEvent {
}
