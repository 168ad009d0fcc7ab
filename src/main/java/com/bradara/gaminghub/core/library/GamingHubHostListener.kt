package com.bradara.gaminghub.core.library

import android.os.Bundle
import com.bradara.gaminghub.core.library.model.Avatar

/**
 * The host's part for profile actions of the hub. Each setter answers whether it worked and a
 * message for the user, or null when the host can't do it.
 */
interface GamingHubHostListener : GamingHubBaseListener {
    fun openScreen(gameId: String, screen: String, data: Bundle?)

    fun openUefaProfile()

    suspend fun getEmailSubscriptions(): Pair<Set<String>, String>?

    suspend fun setAvatar(avatar: Avatar): Pair<Boolean, String>?

    suspend fun setUsername(username: String): Pair<Boolean, String>?

    suspend fun subscribeToEmail(email: String): Pair<Boolean, String>?
}
