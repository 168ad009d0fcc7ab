package com.bradara.idp.featureToggler;

/**
 * Features of the sign-in SDK the app can switch on or off (see FeatureToggler).
 */
public enum IdpFeature {
    saveUserCredential
}
