package com.melvarel.sdk;

/**
 * How long cached in-app messages are kept: None caches nothing, Auto lets the SDK choose (a week
 * when in-app messages are on, else a day), the others keep them 1, 7, 30 or 90 days.
 */
public enum SMClearCache {
    None,
    Auto,
    Day,
    Week,
    Month,
    Quarter
}
