package com.bradara.ucl.helper.gaminghub

import com.bradara.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.core.library.GamingHubDataStore
import com.bradara.gaminghub.core.library.model.Token
import com.bradara.gaminghub.core.library.model.User
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import com.bradara.testing.AppHostRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starts a returning user: consent string, finished onboarding and accepted privacy stored. */
internal fun launchReturningGamer(link: String? = null): AppHost {
    return AppHost().also { it.launchReturningUser(link) }
}

/**
 * J23: the start signs the fan in to the gaming hub as an anonymous player: the hub's user that the
 * replacement server makes (a first-level "Rookie") is stored in the hub's data store.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class GamingHubJobTest {
    @Test
    fun startSignsInAnAnonymousGamer() {
        val host = launchReturningGamer()
        assertTrue(host.runUntilShown("Gaming"))
        var user: User? = null
        for (i in 0 until 50) {
            user = runBlocking { GamingHubDataStore.get(GamingHubDataStore.keyUser, User::class.java) }
            if (user != null) break
            host.run(200)
        }
        assertEquals("Rookie", user?.levelName)
        assertTrue(user!!.anonymous)
        // An anonymous player holds a session but doesn't count as logged in.
        assertNotNull(runBlocking { GamingHubDataStore.get(GamingHubDataStore.keyToken, Token::class.java) }?.accessToken)
        assertFalse(GamingHubAuthManager.isLoggedIn())
    }
}
