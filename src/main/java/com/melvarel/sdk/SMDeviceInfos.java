package com.melvarel.sdk;

/**
 * Device information the app hands to SMManager.sendDeviceInfos; the external id names the user in
 * the app's own systems.
 */
public class SMDeviceInfos {
    public String ExternalId;
}
