package com.melvarel.sdk;

import java.util.Hashtable;

/**
 * Fields common to push and in-app messages; data stays null until filled.
 */
public abstract class BaseMessage {
	/**
	 * Logical type is used to determine the type of the message, like in app notification (logicalType = inAppMessage).
	 */
	public enum LogicalType {
		push,
		
		inAppMessage,
		
		inAppContent
	}
	
    /**
     * The message identifier
     */
	public String id = "";
	
	/**
	 * The message title
	 */
	public String title = "";
	
	/**
	 * The message body
	 */
	public Object body = "";
	
	/**
	 * The logical type used to determine the type of the message - push by default
	 */
	public LogicalType logicalType = LogicalType.push;
	
	/**
	 * Additional data of the message as a key-value table
	 */
	public Hashtable<String, String> data = null;
}
