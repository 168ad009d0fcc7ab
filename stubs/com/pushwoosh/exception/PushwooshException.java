// Stand-in for the Pushwoosh SDK (push service; the SDK version the code uses is not served here).
package com.pushwoosh.exception;

public class PushwooshException extends Exception {

    public PushwooshException(String message) {
        super(message);
    }
}
