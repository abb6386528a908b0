package app.activity.popup;

import app.core.events.BusEvent;

/**
 * 动画位置事件
 */
public class AnimationLocationEvent implements BusEvent {
    // 目标X坐标
    public int targetX;

    // 目标Y坐标
    public int targetY;
}
