/*
 * Placeholder keys for tracking strings; param holds the token that insertParams replaces.
 */
package com.bradara.gaminghub.bracket.core.util

import com.bradara.gaminghub.uclfantasy.business.FantasyUtils

internal enum class TrackingParam(val value: String) {
    GameId("gameId"),
    Ratio("ratio"),
    Page("page");

    val param = FantasyUtils.concatThree("{", value, "}")
}
