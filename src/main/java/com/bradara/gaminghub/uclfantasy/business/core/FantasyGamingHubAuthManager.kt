package com.bradara.gaminghub.uclfantasy.business.core

import com.bradara.gaminghub.core.library.GamingHubAuthManager

/** The host's sign-in as the game sees it. */
object FantasyGamingHubAuthManager {

    /** Whether a user (not an anonymous one) is signed in to the host. */
    fun isLoggedIn(): Boolean = GamingHubAuthManager.isLoggedIn()
}
