/*
 * Resolves the game id, competition id and season from an optional bundle, falling back to theme
 * params. It then builds the DB and API for those values and publishes them through
 * LocalRepositories. Content renders inside a ThemeProvider whose params carry the same resolved
 * values.
 */
package com.bradara.gaminghub.bracket.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.bradara.gaminghub.bracket.core.api.API
import com.bradara.gaminghub.bracket.core.db.DB
import com.bradara.gaminghub.bracket.core.theme.Params
import com.bradara.gaminghub.bracket.core.util.getSeason
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider

/**
 * The default is an empty Repositories, so reading api or db outside a provider throws
 * UninitializedPropertyAccessException.
 */
internal val LocalRepositories = staticCompositionLocalOf { Repositories() }

@Composable
fun LocalProviders(
    config: ThemeConfig,
    data: Bundle?,
    initRepositories: Boolean = true,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // A missing or non-Params config.params yields default Params.
    val params = config.params as? Params ?: Params()

    // Throws NullPointerException when neither the bundle nor params supply a gameId.
    val gameId = (data?.getString("gameId") ?: params.gameId)!!
    // A non-positive competition id in the bundle falls back to the theme params
    val competitionId = data
        ?.getInt("competitionId")
        ?.takeIf { it > 0 } ?: params.competitionId
    val season = data.getSeason() ?: params.season

    val repositories = Repositories()
    // When false, db and api stay unassigned and any read of them throws.
    if (initRepositories) {
        repositories.apply {
            db = DB.create(context, competitionId)
            api = API.create(context, gameId, competitionId, season)
        }
    }

    CompositionLocalProvider(
        LocalRepositories provides repositories
    ) {
        // Params are overwritten with the resolved ids so theme consumers see the same values the
        // repositories were built with.
        ThemeProvider(
            themeConfig = config.copy(
                params = params.copy(
                    gameId = gameId,
                    competitionId = competitionId,
                    season = season,
                )
            ),
            content = content
        )
    }
}
