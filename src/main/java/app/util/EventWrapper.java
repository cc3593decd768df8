/*
 * Pairs an AppEvent with an arbitrary Object; getType returns the AppEvent, and getPayload returns
 * the Object.
 */
package app.util;

public class EventWrapper {

    private Object type;
    private AppEvent payload;

    public EventWrapper(AppEvent payload, Object type) {
        this.payload = payload;
        this.type = type;
    }


    public AppEvent getType() {
        return payload;
    }

    public Object getPayload() {
        return type;
    }
}
