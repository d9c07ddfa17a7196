package com.evlalia.zfy.event;

/**
 * 主面板刷新事件
 */
public class MainPanelEvent {
}
