package com.melvarel.sdk;

/**
 * Allow you to display a message to explain why the notifications are important.
 */
public interface SMPermissionExplanation {
    /**
     * Callback handed to be able to request the push permission again.
     */
    interface SMPermissionExplanationCallback {
        /**
         * Request the push permission again.
         */
        void requestPermissionAgain();
    }

    /**
     * Display the explanation of why the permission is requested.
     *
     * @param callback Callback used to be able to request the permission again.
     */
    void displayExplanation(SMPermissionExplanationCallback callback);
}
