// Stand-in for the Gigya Android SDK (not served by any registry here): the error of a failed call.
package com.gigya.android.sdk.network;

public class GigyaError {

    private final int errorCode;
    private final String localizedMessage;

    public GigyaError(int errorCode, String localizedMessage) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
    }

    public static GigyaError generalError() {
        return new GigyaError(500001, "General server error");
    }

    public static GigyaError errorFrom(String message) {
        return new GigyaError(400, message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    @Override
    public String toString() {
        return "GigyaError{errorCode=" + errorCode + ", localizedMessage='" + localizedMessage + "'}";
    }
}
