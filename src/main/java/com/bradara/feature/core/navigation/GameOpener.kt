package com.bradara.feature.core.navigation

import android.os.Bundle
import com.bradara.ucl.ui.games.GamingHostFragment

/**
 * Game entry points. open takes a free-form tag plus an optional Bundle of arguments.
 */
interface GameOpener {
    fun openGameDetails(gameName: String)

    fun createGamingHostFragment(
        args: Bundle?,
        intent: String
    ): GamingHostFragment

    fun closeGame(callback: String)

    fun open(
        tag: String,
        args: Bundle?
    )
}
