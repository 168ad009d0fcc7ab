/*
 * Callback interface with a single no-argument onError method.
 */
package com.bradara.idp;

public interface IdpErrorHandler {
    void onError();
}
