/*
 * Builds a named event with string parameters and logs it through a sender.
 */
package app.event;

import com.alipay.mobile.mars.util.c;

import java.util.HashMap;

public class AntEvent {

    private String eventId;
    private String eventName;
    /**
     * A repeated key replaces the earlier value, so only the last putParam per key is sent.
     */
    private HashMap<String, String> params = new HashMap<String, String>();

    /**
     * Each call makes a new sender over this same event, so params added later still appear when
     * it sends.
     */
    public EventSender createSender() {
        return new EventSender(this);
    }

    public void setLevel(int level) {
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public static class EventSender {

        private final AntEvent event;

        EventSender(AntEvent event) {
            this.event = event;
        }

        public void send() {
            // Passes the tag "AntEvent" and text such as "click,{page=home}" to c.a.
            c.a("AntEvent", event.eventName + "," + event.params.toString());
        }
    }

}
