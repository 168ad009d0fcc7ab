package com.melvarel.sdk;

/**
 * Whether a received remote message is shown by the SDK itself (Automatic) or not at all (None).
 */
public enum SMRemoteMessageDisplayType {
    Automatic,
    None
}
