package com.bradara.android.core.component.data

/**
 * The weather and pitch at a match; each value is null when the feed has none.
 */
interface MatchConditionDataModel {
    fun getHumidity(): Int?
    fun getPitchConditionDisplayName(): String?
    fun getTemperature(): Int?
    fun getWeatherCondition(): WeatherConditionModel?
    fun getWeatherConditionDisplayName(): String?
    fun getWindSpeed(): Int?
}
