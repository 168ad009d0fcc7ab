/*
 * Maps each message kind to a fixed integer code from -2 to 6 and back.
 */
package com.melvarel.sdk;

public enum SMMessageType {

    Undefined(-2),
    Hidden(-1),
    Alert(0),
    Html(1),
    Url(2),
    Image(3),
    Map(4),
    Passbook(5),
    NotificationOnly(6);

    private final int id;

    SMMessageType(int id) { this.id = id; }

    public int getValue() {
        return id;
    }

    /**
     * Reverses getValue; e.g. 4 gives Map, while any value outside -2 to 6 gives null, which
     * callers must handle.
     */
    public static SMMessageType fromInteger(int value) {
        switch(value) {
            case -2:
                return Undefined;
            case -1:
                return Hidden;
            case 0:
                return Alert;
            case 1:
                return Html;
            case 2:
                return Url;
            case 3:
                return Image;
            case 4:
                return Map;
            case 5:
                return Passbook;
            case 6:
                return NotificationOnly;
        }
        return null;
    }

}
