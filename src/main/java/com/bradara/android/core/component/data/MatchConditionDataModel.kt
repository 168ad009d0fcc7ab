package com.bradara.android.core.component.data

/**
 * The weather and pitch at a match; each value is null when the feed has none.
 */
interface MatchConditionDataModel {
    val humidity: Int?
    val pitchConditionDisplayName: String?
    val temperature: Int?
    val weatherCondition: WeatherConditionModel?
    val weatherConditionDisplayName: String?
    val windSpeed: Int?
}
