package com.evlalia.zfy.event;

/**
 * 收藏状态改变事件
 */
public class CollectEvent {
}
