package com.melvarel.sdk;

/**
 * Tells the web service that in-app messages were turned on or off (the state is read from storage
 * when the event is sent).
 */
public class SMEventInAppOptOut extends SMEvent {

    public SMEventInAppOptOut() {
        super(SMEventActionEnum.InAppOptOut, null, null);
    }
}
