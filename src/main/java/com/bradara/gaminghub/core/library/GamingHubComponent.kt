package com.bradara.gaminghub.core.library

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * Renders a Gaming Hub game component.
 *
 * Usage:
 * ```
 * GamingHubComponent(
 *     component = "HomeFeedCardMini",
 *     gameId = "game-123",
 *     list = "homefeed-card"
 * )
 * ```
 */
@Composable
fun GamingHubComponent(
    component: String,
    gameId: String,
    list: String? = null,
    index: Int? = null,
    data: Bundle? = null,
    screenParams: Bundle? = null,
    emptyContent: @Composable (() -> Unit)? = null
) {
    val context = LocalContext.current

    // Reruns only when component or gameId changes; the token value itself is not used here.
    LaunchedEffect(component, gameId) {
        // Ensure the auth token is loaded
        GamingHubAuthManager.getToken()
    }

    // Build props
    val props = GamingHubUtil.getProps(
        list = list,
        index = index,
        data = data,
        screenParams = screenParams
    )

    // Add gameId to props
    props.putString("gameId", gameId)

    // Add competition if available and non-zero
    val competition = (GamingHubCompetitionManager.getGameCompetition(gameId)
        ?: data?.getInt("competitionId"))?.takeIf { it != 0 }

    // Same fallback as below: the manager value wins, and 0 counts as absent.
    if (competition != null) {
        props.putInt("competition", competition)
        props.putInt("competitionId", competition)
    }

    // Render Composable component
    GamingHubUtil.ComposableGameComponent(
        currentComposer = currentComposer,
        component = component,
        gameId = gameId,
        bundle = props,
        fallback = {
            GamingHubUtil.ViewGameComponent(
                context = LocalContext.current,
                component = component,
                gameId = gameId,
                bundle = props,
                fallback = {
                    emptyContent?.invoke()
                }
            )
        }
    )
}

/**
 * Alternative: With explicit availability check
 */
@Composable
fun GamingHubComponentWithAvailability(
    component: String,
    gameId: String,
    list: String? = null,
    index: Int? = null,
    data: Bundle? = null,
    screenParams: Bundle? = null,
    emptyContent: @Composable (() -> Unit)? = null
) {
    val context = LocalContext.current

    // Keyed like the effect below, so a new component or gameId starts from false until its own
    // check finishes.
    var isAvailable by remember(component, gameId) { androidx.compose.runtime.mutableStateOf(false) }

    LaunchedEffect(component, gameId) {
        // Ensure the auth token is loaded
        GamingHubAuthManager.getToken()

        // Only "Game" checks GAME; every other name, unknown ones included, checks HOMEFEED_CARD.
        val resource = when (component) {
            "Game" -> GamingHubAvailabilityManager.Resource.GAME
            else -> GamingHubAvailabilityManager.Resource.HOMEFEED_CARD
        }

        isAvailable = GamingHubAvailabilityManager.isAvailable(gameId, resource)
    }

    // Returning early renders nothing, not even emptyContent; since the flag starts false, nothing
    // shows until the check finishes.
    if (!isAvailable) {
        // Don't render anything - game is not available
        return
    }

    // Build props
    val props = GamingHubUtil.getProps(
        list = list,
        index = index,
        data = data,
        screenParams = screenParams
    )

    props.putString("gameId", gameId)

    // Bundle.getInt returns 0 for a missing key, so takeIf drops 0 from either source; no manager
    // value and no "competitionId" gives null, not 0.
    val competition = (GamingHubCompetitionManager.getGameCompetition(gameId)
        ?: data?.getInt("competitionId"))?.takeIf { it != 0 }

    // Both keys get the same value; without a competition, neither key is added.
    if (competition != null) {
        props.putInt("competition", competition)
        props.putInt("competitionId", competition)
    }

    // Render with Composable
    GamingHubUtil.ComposableGameComponent(
        currentComposer = currentComposer,
        component = component,
        gameId = gameId,
        bundle = props,
        fallback = {
            GamingHubUtil.ViewGameComponent(
                context = LocalContext.current,
                component = component,
                gameId = gameId,
                bundle = props,
                fallback = {
                    emptyContent?.invoke()
                }
            )
        }
    )
}
