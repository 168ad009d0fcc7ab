/*
 * Sends analytics for screens, events, products and banners through Framework, first filling
 * {placeholder} tokens in names with the game id and any extra param values. Screen and event
 * calls build their parameter bundles from the Screen and Event data functions, using the same
 * Params and extra pairs.
 */
package com.bradara.gaminghub.bracket.core.util

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.theme.Params

// Fills in the game id placeholder, then the given placeholders (case-insensitive).
internal fun String.insertParams(gameId: String, vararg params: Pair<TrackingParam, String>): String {
    // The game id swap uses the default exact-case matching, so only the token exactly as written
    // in param is filled here.
    val withGameId = replace(TrackingParam.GameId.param, gameId)
    // Pairs are applied in order, so a later pair can also replace placeholder text brought in by
    // an earlier value; e.g. "{page}/{ratio}" with Page to "2" and Ratio to "1.5" becomes "2/1.5".
    return params.fold(withGameId) { acc, tmp -> acc.replace(tmp.first.param, tmp.second, true) }
}

internal fun trackScreen(
    context: Context,
    localParams: Params,
    screen: Screen,
    vararg params: Pair<TrackingParam, String>
) {
    // The same extra pairs fill the name and build the screen bundle, so both stay consistent.
    Framework.trackScreen(
        context,
        screenName = screen.fullScreenName().insertParams(localParams.gameId, *params),
        screenParams = screen.data(localParams, *params)
    )
}

internal fun trackProduct(
    context: Context,
    gameId: String,
    product: Product,
    brand: String,
    list: String,
    position: Int,
    screenData: Bundle,
    success: Boolean = true
) {
    // screenData is passed through unchanged, and success defaults to true when callers omit it.
    Framework.trackProduct(
        context,
        "-",
        product.productName,
        gameId,
        product.variant,
        brand,
        list,
        position,
        success,
        screenData
    )
}

internal fun trackEvent(
    context: Context,
    localParams: Params,
    screen: Screen,
    event: Event,
    vararg params: Pair<TrackingParam, String>
) {
    Framework.trackEvent(
        context,
        eventName = event.eventName.insertParams(localParams.gameId, *params),
        eventParams = bundleOf().apply {
            putAll(event.data(localParams, *params))
            // Screen data is added after event data, so Bundle.putAll lets a screen value
            // overwrite an event value under the same key.
            putAll(screen.data(localParams, *params))
        }
    )
}

/**
 * localParams and screen follow defaulted parameters, so callers that skip the banner defaults
 * must pass them by name.
 */
internal fun trackBanner(
    context: Context,
    bannerId: String? = null,
    bannerName: String? = null,
    creativeSlot: String = Framework.BANNER_SLOT_HEADER,
    persistent: Boolean = false,
    interactive: Boolean = false,
    localParams: Params,
    screen: Screen,
    vararg params: Pair<TrackingParam, String>
) {
    Framework.trackBanner(
        context,
        bannerId,
        bannerName,
        creativeSlot,
        persistent,
        interactive,
        screenParams = screen.data(localParams, *params)
    )
}
