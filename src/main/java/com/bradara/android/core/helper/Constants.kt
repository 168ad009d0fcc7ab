/*
 * Shared millisecond durations built up from ONE_SECOND, plus a few numeric, HTTP status and alpha
 * constants.
 */
package com.bradara.android.core.helper

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object Constants {

    const val ONE_SECOND = 1000L
    const val TEN_SECONDS = ONE_SECOND * 10
    const val ONE_MINUTE = ONE_SECOND * 60
    const val TEN_MINUTES = ONE_MINUTE * 10
    const val THIRTY_MINUTES = ONE_MINUTE * 30
    const val ONE_HOUR = ONE_MINUTE * 60
    const val TWO_HOURS = ONE_HOUR * 2
    const val THREE_HOURS = ONE_HOUR * 3
    const val FIVE_HOURS = ONE_HOUR * 5
    const val TEN_HOURS = ONE_HOUR * 10

    const val HOURS_PER_DAY = 24L
    const val TWENTY_FOUR_HOURS = ONE_HOUR * HOURS_PER_DAY
    const val ONE_DAY = TWENTY_FOUR_HOURS
    const val SIX_DAYS = TWENTY_FOUR_HOURS * 6
    const val SEVEN_DAYS = TWENTY_FOUR_HOURS * 7

    /**
     * Uses 182 days rather than an exact half year: 182 × 86,400,000 = 15,724,800,000 ms, which
     * needs the Long type.
     */
    const val SIX_MONTHS = ONE_DAY * 182


    const val FORTY_EIGHT_HOURS = ONE_HOUR * (HOURS_PER_DAY * 2)
    const val FIFTEEN_MINUTES = ONE_MINUTE * 15
    /**
     * TEN and THOUSAND are Float, unlike the Long durations, so arithmetic with them produces
     * floats.
     */
    const val TEN = 10F
    const val THOUSAND = 1000F

    // HTTP Status codes
    const val HTTP_STATUS_OK = 200

    /**
     * These are alpha values on the 0–255 scale, where 150 is about 59% opacity.
     */
    const val FULLY_OPAQUE_ALPHA = 255
    const val HALF_OPAQUE_ALPHA = 150

}
