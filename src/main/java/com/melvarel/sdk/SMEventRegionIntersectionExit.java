package com.melvarel.sdk;

/**
 * The device left an intersection of regions after the time given (in seconds).
 */
public class SMEventRegionIntersectionExit extends SMEventRegionTransition {

    public long timeSpent;

    public SMEventRegionIntersectionExit(String regionId, long timeSpent) {
        super(SMEventActionEnum.RegionIntersectionExit, regionId);
        this.timeSpent = timeSpent;
    }
}
