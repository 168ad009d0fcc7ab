package com.melvarel.sdk;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A button of a message (read from the message JSON with Gson). The action code tells what a press
 * does with the value (e.g. 13 opens the value as a link and only reports the click); the data is
 * sent back with the click event.
 */
public class SMNotificationButton implements Serializable {
    public String id;
    public String label;
    public int action;
    public String value;
    public Hashtable<String, String> data;
}
