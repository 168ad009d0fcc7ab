/*
 * Takes the game id, competition id and season from the launch bundle, else from the theme params,
 * builds a DB and API for them and exposes that Repositories holder through LocalRepositories.
 * ThemeProvider then gets a config copy whose params carry the same resolved values.
 */
package com.bradara.gaminghub.predictor.core

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext

import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.getSeason
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.core.provider.ThemeProvider

val LocalRepositories: ProvidableCompositionLocal<Repositories> = staticCompositionLocalOf { Repositories() }

@Composable
fun LocalProviders(
    config: ThemeConfig,
    data: Bundle?,
    initRepositories: Boolean = true,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Any params object that is not Params is replaced by defaults.
    val params = config.params as? Params ?: Params()

    // Values from the bundle take precedence over the theme params
    val gameId = (data?.getString("gameId") ?: params.gameId)!!
    // Bundle.getInt yields 0 for a missing key, so 0 or negative values fall back; for example, a
    // missing key gives params.competitionId.
    val competitionId = data?.getInt("competitionId")?.takeIf { it > 0 } ?: params.competitionId
    val season = getSeason(data) ?: params.season

    val repositories = Repositories()

    // With false, db and api stay unassigned, and reading them throws.
    if (initRepositories) {
        repositories.db = DB.create(context, competitionId)
        repositories.api = API.create(context, gameId, competitionId, season)
    }

    CompositionLocalProvider(
        LocalRepositories provides repositories
    ) {
        ThemeProvider(
            themeConfig = config.copy(
                params = params.copy(gameId = gameId, competitionId = competitionId, season = season)
            ),
            content
        )
    }
}
