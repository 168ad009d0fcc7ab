package com.melvarel.sdk;

/**
 * Result of a web service call: the answer's body, or the HTTP code (or -1) and the error.
 */
public interface SMCallback {

    void onSuccess(String response);

    void onError(int code, Exception error);
}
