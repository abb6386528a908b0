package app.core.events;

/**
 * 总线事件接口
 */
public interface BusEvent {
}
