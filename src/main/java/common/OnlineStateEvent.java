package common;

/**
 * EventBus event: the online state of chat partners changed, so screens that show it read it
 * again.
 */
public class OnlineStateEvent {
}
