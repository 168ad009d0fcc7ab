package com.bradara.idp;

import java.util.HashMap;
import java.util.Map;

/**
 * Model class to encapsulate all parameters used to update the current user's account profile,
 * preferences and additional data fields.
 */
public class UpdateCurrentUserParameters {
    /**
     * Both maps start empty and the other fields start null; every field is public and mutable.
     */
    public final HashMap profileFields = new HashMap<>();
    public final HashMap consentFields = new HashMap<>();
    public String countryCode;
    public String languageCode;
    public String firstName;
    public String lastName;
    public String email;
    public Map customData;
}
