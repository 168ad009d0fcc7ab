package com.melvarel.sdk;

/**
 * Called once background work (a cache read, a content look-up) is done, with its result.
 */
public interface GlobalCallback {

    void onAfterProcess(Object data);
}
