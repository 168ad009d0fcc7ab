/*
 * Click handler that calls onLoggedIn if already logged in, or else flags the login request and
 * starts a GamingHub login for the game.
 */
package com.bradara.hospitality.predictor.core

import androidx.compose.runtime.MutableState
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.hospitality.predictor.core.theme.Params

private class LoginAction(
    private val isLoggedIn: Boolean,
    private val onLoggedIn: () -> Unit,
    private val params: Params,
    private val loginRequestedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // isLoggedIn is fixed at construction, so a new instance is needed after login status
        // changes.
        if (isLoggedIn) {
            onLoggedIn()
        } else {
            loginRequestedState.value = true
            GamingHub.login(params.gameId)
        }
    }
}
