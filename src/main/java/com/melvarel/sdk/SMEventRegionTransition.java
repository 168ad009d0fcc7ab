package com.melvarel.sdk;

/**
 * The device entered or left a geofenced region (or an intersection of regions).
 */
public class SMEventRegionTransition extends SMEvent {

    public String regionId;

    public SMEventRegionTransition(SMEventActionEnum action, String regionId) {
        super(action, null, null);
        this.regionId = regionId;
    }
}
