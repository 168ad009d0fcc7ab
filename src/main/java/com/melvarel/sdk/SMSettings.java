package com.melvarel.sdk;

/**
 * Configuration handed to SMManager.start and SMManager.reload. The web service URL and the keys
 * are required; the others default to the values SMManager uses when nothing is set.
 */
public class SMSettings {
    public String WebServiceUrl;
    public String ClientId;
    public String PrivateKey;
    public String GoogleApplicationId;
    public SMClearCache ClearCacheIntervalValue = SMClearCache.Auto;
    public SMRemoteMessageDisplayType RemoteMessageDisplayType = SMRemoteMessageDisplayType.Automatic;
    /** Null leaves in-app messages off unless they were turned on before. */
    public SMInAppRefreshType InAppMessageRefreshType;
    /** Null leaves in-app contents off. */
    public SMInAppRefreshType InAppContentRefreshType;
    public boolean ConfigureGeolocation;
    public boolean LoadCacheAsynchronously;
    public boolean DoNotFetchTheToken;
    public boolean DoNotListenToThePush;
}
