/*
 * Groups the predictor's text slots as Android string resource ids and plugs them into the shared
 * theme strings contract.
 */
package com.bradara.gaminghub.predictor.core.theme

import androidx.annotation.StringRes

/**
 * The seven required ids default to 0 and the five secondary ids default to null, so a theme can
 * leave the position texts unset.
 */
data class Strings(
    @StringRes val splashTitle: Int = 0,
    @StringRes val cardTitleSoon: Int = 0,
    @StringRes val cardTitleEmpty: Int = 0,
    @StringRes val cardTitleEos: Int = 0,
    @StringRes val shareText: Int = 0,
    @StringRes val shareTextPast: Int = 0,
    @StringRes val gameName: Int = 0,
    @StringRes val secondaryNoScorer: Int? = null,
    @StringRes val secondaryForwards: Int? = null,
    @StringRes val secondaryMidfielders: Int? = null,
    @StringRes val secondaryDefenders: Int? = null,
    @StringRes val secondaryGoalkeepers: Int? = null,
) : com.bradara.gaminghub.ui.shared.theme.core.Strings
