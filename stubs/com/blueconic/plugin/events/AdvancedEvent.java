// Stand-in for the BlueConic SDK (analytics service; not served by any registry here): a named event
// with its context values.
package com.blueconic.plugin.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdvancedEvent {

    private final String eventName;
    private final List<String> context;

    public AdvancedEvent(String eventName) {
        this(eventName, null);
    }

    public AdvancedEvent(String eventName, List<String> context) {
        this.eventName = eventName;
        this.context = context == null ? Collections.emptyList() : new ArrayList<>(context);
    }

    public String getEventName() {
        return eventName;
    }

    public List<String> getContext() {
        return context;
    }
}
