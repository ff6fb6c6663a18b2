package eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Access to the app's event bus.
 */
public class EventBusManager {
    private EventBusManager() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
