package com.melvarel.sdk;

/**
 * Kind of an in-app content; the ids are those of the matching SMMessageType values.
 */
public enum SMContentType {

    Html(1),
    Url(2),
    Image(3);

    private final int id;

    SMContentType(int id) { this.id = id; }

    public int getValue() {
        return id;
    }

    public static SMContentType fromInteger(int value) {
        switch (value) {
            case 1:
                return Html;
            case 2:
                return Url;
            case 3:
                return Image;
        }
        // Any other id gives null, as in SMMessageType.
        return null;
    }
}
