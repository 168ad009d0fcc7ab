/*
 * Maps each trend value to its icon, with a horizontal rule for neutral; the exhaustive when fails
 * compilation on new values.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui

import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.TrendEnum

fun TrendEnum.getDrawableResId(): Int {
    return when (this) {
        TrendEnum.UP -> R.drawable.uclfantasy_ic_league_trend_up
        TrendEnum.NEUTRAL -> R.drawable.uclfantasy_ic_round_horizontal_rule_24
        TrendEnum.DOWN -> R.drawable.uclfantasy_ic_league_trend_down
    }
}
