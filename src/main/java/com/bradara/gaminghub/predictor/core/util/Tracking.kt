package com.bradara.gaminghub.predictor.core.util

import android.content.Context
import android.os.Bundle
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.theme.Params

// Fills in the game id placeholder, then the given placeholders (case-insensitive). A null value
// empties its placeholder.
internal fun String.insertParams(gameId: String, vararg params: Pair<TrackingParam, String?>): String {
    val withGameId = replace(TrackingParam.GameId.param, gameId)
    return params.fold(withGameId) { acc, tmp -> acc.replace(tmp.first.param, tmp.second.orEmpty(), true) }
}

fun trackScreen(
    context: Context,
    localParams: Params,
    screen: Screen,
    vararg params: Pair<TrackingParam, String?>
) {
    // The screen name gets the same placeholder substitution as event names, so both carry the
    // same game id.
    Framework.trackScreen(
        context,
        screen.fullScreenName().insertParams(localParams.gameId, *params),
        screen.data(localParams, *params)
    )
}

fun trackEvent(
    context: Context,
    localParams: Params,
    screen: Screen,
    event: Event,
    vararg params: Pair<TrackingParam, String?>
) {
    Framework.trackEvent(
        context,
        event.value.insertParams(localParams.gameId, *params),
        screen.data(localParams, *params)
    )
}

/**
 * A banner with an id (an ad unit) is tracked by its id, any other by its name; click tells a tap
 * from an impression.
 */
fun trackBanner(
    context: Context,
    bannerId: String? = null,
    name: String? = null,
    creativeSlot: String? = Framework.BANNER_SLOT_HEADER,
    click: Boolean = false,
    params: Params,
    screen: Screen,
    vararg trackingParams: Pair<TrackingParam, String?>
) {
    Framework.trackBanner(
        context,
        bannerId,
        name,
        creativeSlot ?: Framework.BANNER_SLOT_HEADER,
        promotion = click,
        isCid = bannerId != null,
        screenParams = screen.data(params, *trackingParams)
    )
}

/**
 * impression false tracks a click on the product.
 */
fun trackProduct(
    context: Context,
    gameId: String,
    product: Product,
    brand: String,
    list: String,
    position: Int,
    screenData: Bundle,
    impression: Boolean = true
) {
    Framework.trackProduct(
        context,
        "-",
        product.productName,
        gameId,
        product.variant,
        brand,
        list,
        position,
        impression,
        screenData
    )
}
