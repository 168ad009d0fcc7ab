package com.bradara.idp.feature.blueconic_provider;

/**
 * The purpose of this type is to expose an instance of the BlueConic client to be used throughout the application.
 */
public class BlueconicProvider {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Members

    public static IdpBlueConicClient client;

    // endregion

}
