/*
 * Plain holder for a call's response code, message, exception and origin.
 */
package com.melvarel.sdk;

public class CallReturn {
	public int responseCode;
	public String message;
	public Exception exception;
	public String origin;
}
