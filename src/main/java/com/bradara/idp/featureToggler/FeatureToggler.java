/*
 * Holds process-wide on/off switches for IdpFeature values in static fields; only
 * saveUserCredential has a switch, which starts off, and any other feature is ignored by
 * setFeatureFlag and reads as disabled.
 */
package com.bradara.idp.featureToggler;

public class FeatureToggler {

    private static boolean SAVE_USER_CREDENTIAL = false;

    public static void enableFeature(IdpFeature feature) {
        setFeatureFlag(feature, true);
    }

    public static void disableFeature(IdpFeature feature) {
        setFeatureFlag(feature, false);
    }

    private static void setFeatureFlag(IdpFeature feature, boolean isEnabled) {
        switch (feature) {
            case saveUserCredential:
                SAVE_USER_CREDENTIAL = isEnabled;
                break;
            default:
                break;
        }
    }

     /**
      * A null argument throws NullPointerException from the switch instead of returning false.
      */
     public static boolean isEnabled(IdpFeature field) {
        switch (field) {
            case saveUserCredential:
                return SAVE_USER_CREDENTIAL;
            default:
                return false;
        }
     }
}
