/*
 * Holds the login state and the first name, which may be null.
 */
package com.bradara.ucl.helper.idp

data class LoginStatusStateModel(
    val isLoggedIn: Boolean,
    val firstName: String?
) {
    companion object
}
