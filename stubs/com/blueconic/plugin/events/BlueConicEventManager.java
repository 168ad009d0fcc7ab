// Stand-in for the BlueConic SDK (analytics service; not served by any registry here).
package com.blueconic.plugin.events;

public interface BlueConicEventManager {

    void publish(AdvancedEvent event);
}
