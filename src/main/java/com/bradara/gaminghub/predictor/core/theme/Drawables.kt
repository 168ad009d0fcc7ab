/*
 * Lists the predictor's drawable resource IDs, implementing the shared Drawables interface so that
 * a theme can supply them.
 */
package com.bradara.gaminghub.predictor.core.theme

import androidx.annotation.DrawableRes

/**
 * Each ID defaults to 0, which Android never assigns to a resource, so an unset field names no
 * drawable.
 */
data class Drawables(
    @DrawableRes val cardPitch: Int = 0,
    @DrawableRes val cardScore: Int = 0,
    @DrawableRes val logo: Int = 0,
    @DrawableRes val bgSplash: Int = 0,
    @DrawableRes val bgHeader: Int = 0,
    @DrawableRes val bgPerfect: Int = 0,
    @DrawableRes val bgBooster: Int = 0,
    @DrawableRes val imgCardLeagues: Int = 0,
    @DrawableRes val imgCardNotifications: Int = 0
) : com.bradara.gaminghub.ui.shared.theme.core.Drawables
