package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.WeatherConditionModel

/**
 * Weather and pitch conditions of a match; each value may be missing.
 */
interface MatchConditionDataModel {
    val humidity: Int?
    val windSpeed: Int?
    val temperature: Int?
    val weatherDisplayText: String?
    val weatherCondition: WeatherConditionModel?
    val pitchConditionDisplayText: String?
}
