/*
 * Declares a type whose only member is an empty nested RequestModel class.
 */
package com.bradara.idp.feature.auth.interactor;

public class LoginInteractor {

    //-----------------------------------------------------------------------------------------------------------------
    // region * Inner classes

    public static class RequestModel {}

    // endregion

}
