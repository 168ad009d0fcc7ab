// Stand-in for the BlueConic SDK (analytics service; not served by any registry here): events published
// here are recorded by the client they are published for.
package com.blueconic.plugin.events;

import com.blueconic.BlueConicClient;

public final class BlueConicEventFactory {

    private BlueConicEventFactory() {
    }

    public static BlueConicEventManager getInstance(BlueConicClient client) {
        return event -> client.createEventWithData(event.getEventName(),
                java.util.Collections.singletonMap("context", event.getContext()));
    }
}
