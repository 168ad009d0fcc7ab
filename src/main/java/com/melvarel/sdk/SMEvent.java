package com.melvarel.sdk;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * An event sent to the web service (see WebServiceManager.sendEvent). Events wait in the events
 * cache, written with Java serialization, until the service has taken them; a failed send is
 * marked Failed and sent again by WebServiceManager.retry. The callback is not kept in the cache.
 */
public class SMEvent implements Serializable {

    public enum Status {
        Pending,
        Failed
    }

    public SMEventActionEnum Action;
    /** Custom data of the event, sent as "Data"; may be null. */
    public Hashtable<String, String> Data;
    /** When the event was made, in milliseconds since the epoch. */
    public long Time = System.currentTimeMillis();
    public int tryCount = 0;
    public transient SMCallback Callback;
    private Status status = Status.Pending;

    public SMEvent(SMEventActionEnum action, Hashtable<String, String> data, SMCallback callback) {
        this.Action = action;
        this.Data = data;
        this.Callback = callback;
    }

    public SMEventActionEnum getAction() {
        return Action;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
