package app.event;

import android.os.Bundle;

/**
 * The EventBus message: one string, readable as type, key, message or tag, and an optional
 * Bundle, readable as extras or data. The constructor sets every name.
 */
public class MessageEvent {
    public String type;
    public String key;
    public String message;
    public String tag;
    public Bundle extras;
    public Bundle data;

    public MessageEvent() {
    }

    public MessageEvent(String type) {
        this.type = this.key = this.message = this.tag = type;
    }
}
