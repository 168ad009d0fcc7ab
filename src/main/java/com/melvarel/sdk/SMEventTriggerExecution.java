package com.melvarel.sdk;

/**
 * Asks the web service to run a trigger, started by the region event given.
 */
public class SMEventTriggerExecution extends SMEvent {

    /** The kind of event that started the trigger, sent as "InitiatorType". */
    public String event;
    public String regionId;
    public String triggerId;

    public SMEventTriggerExecution(String event, String regionId, String triggerId) {
        super(SMEventActionEnum.TriggerExecutionRequest, null, null);
        this.event = event;
        this.regionId = regionId;
        this.triggerId = triggerId;
    }
}
