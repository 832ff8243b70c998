package mapping;

/**
 * A tap that is logged as an app event: the event's name and the path of the view it belongs to.
 */
public class EventMapping {
    private final String eventName;
    private final String viewPath;

    public EventMapping(String eventName, String viewPath) {
        this.eventName = eventName;
        this.viewPath = viewPath;
    }

    public String getEventName() {
        return eventName;
    }

    public String getViewPath() {
        return viewPath;
    }
}
