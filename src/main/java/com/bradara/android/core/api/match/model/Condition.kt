/*
 * Holds a match's humidity, temperature, wind speed, pitch and weather states, with every field
 * nullable, plus per-language display names derived from its translations.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap

@JsonClass(generateAdapter = true)
data class Condition(val humidity: Int?, val pitchCondition: PitchCondition?, val temperature: Int?,
                     val translations: Translations?, val weatherCondition: WeatherCondition?
                     , val windSpeed: Int?) {

    /**
     * Recomputed on every read because the getter has no backing field; a null translations passes
     * a null map receiver into buildValidEnumMap.
     */
    val pitchConditionNameMap get() = translations?.pitchConditionName.buildValidEnumMap(Language::class.java)
    val weatherConditionNameMap get() = translations?.weatherConditionName.buildValidEnumMap(Language::class.java)

    /**
     * Both maps are nullable, so a missing key in the JSON leaves its map null.
     */
    @JsonClass(generateAdapter = true)
    data class Translations(val pitchConditionName: Map<String, String>?, val weatherConditionName: Map<String, String>?)

    enum class PitchCondition {DRY, EXCELLENT, SOAKED, DAMP, SOFT, WET, SNOW_COVERED }
    enum class WeatherCondition { CLOUDY,CLEAR_NIGHT,CLOUDY_NIGHT,FOGGY,STORMY,PARTLY_CLOUDY_NIGHT, PARTLY_CLOUDY, RAIN,SNOW,SUNNY,WINDY,HAIL }
}
