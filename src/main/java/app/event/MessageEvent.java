/*
 * A mutable event: type names it, and extras, null unless set, carries data.
 */
package app.event;

import android.os.Bundle;

/**
 * The EventBus message: one string, type, and an optional Bundle, extras.
 */
public class MessageEvent {
    public String type;
    public Bundle extras;

    public MessageEvent() {
    }

    public MessageEvent(String type) {
        this.type = type;
    }
}
