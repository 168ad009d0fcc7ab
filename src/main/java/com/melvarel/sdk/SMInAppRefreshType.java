package com.melvarel.sdk;

/**
 * How often in-app messages and contents are fetched again; None never fetches them.
 */
public enum SMInAppRefreshType {
    None,
    Minutely,
    Hourly,
    Daily
}
