package com.bradara.gaminghub.uclfantasy.business.core

import android.os.Bundle
import com.bradara.gaminghub.core.library.GamingHub
import org.json.JSONArray

/**
 * The fantasy game's calls into the gaming hub, made under the game's own id.
 */
object FantasyGamingHub {
    const val GAME_ID = "uclfantasy"

    private const val SPONSOR_LIMIT = 1

    /** Set while the hub shows the achievement page, so the game's fragment is kept for the return. */
    var isNavigatedToAchievementPage: Boolean = false

    fun open(data: Bundle? = null) {
        GamingHub.open(GAME_ID, data)
    }

    fun openMenu() {
        GamingHub.openMenu()
    }

    fun close() {
        GamingHub.close()
    }

    fun openAchievementScreen() {
        isNavigatedToAchievementPage = true
        GamingHub.openScreen(GAME_ID, "host/achievements", null)
    }

    suspend fun getSponsors(): JSONArray = GamingHub.getSponsors(GAME_ID, SPONSOR_LIMIT)
}
