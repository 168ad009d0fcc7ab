package com.melvarel.sdk;

/**
 * Registers the device and its settings with the web service. The first SetInfo after the app
 * start may run before any other call and is not cached.
 */
public class SMEventSetInfo extends SMEvent {

    public final boolean first;

    public SMEventSetInfo() {
        this(null, false);
    }

    public SMEventSetInfo(SMCallback callback, boolean first) {
        super(SMEventActionEnum.SetInfo, null, callback);
        this.first = first;
    }
}
