/*
 * Builds a parcelable match-condition model from an API Condition. create copies humidity, wind
 * speed and temperature unchanged, resolves the localized weather and pitch texts through
 * LanguageHelper, and maps the API weather enum onto WeatherConditionModel through
 * getWeatherCondition. The two display texts are stored as private constructor properties and are
 * read back only through the interface's display-name getters.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Condition
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchConditionDataModelImpl(
    override val humidity: Int?,
    override val windSpeed: Int?,
    override val temperature: Int?,
    private val weatherDisplayText: String?,
    override val weatherCondition: WeatherConditionModel?,
    private val pitchConditionDisplayText: String?
) : MatchConditionDataModel, Parcelable {

    /**
     * This is a computed getter over the private constructor property, so the value is carried by
     * that property when the object is parcelled.
     */
    override val pitchConditionDisplayName: String? get() = pitchConditionDisplayText

    override val weatherConditionDisplayName: String? get() = weatherDisplayText

    companion object {
        /**
         * A null condition yields null rather than a model whose fields are all null; for a
         * non-null condition, each localized text is looked up once, at creation time.
         */
        fun create(condition: Condition?): MatchConditionDataModelImpl? =
            if (condition != null) {
                MatchConditionDataModelImpl(
                    humidity = condition.humidity,
                    windSpeed = condition.windSpeed,
                    temperature = condition.temperature,
                    weatherDisplayText = LanguageHelper.getLocalized(condition.weatherConditionNameMap),
                    pitchConditionDisplayText = LanguageHelper.getLocalized(condition.pitchConditionNameMap),
                    weatherCondition = getWeatherCondition(condition)
                )
            } else {
                null
            }

        /**
         * Each listed API weather value maps to the model value with the same name. Any other
         * value, including a null condition or a null weatherCondition, falls to the else branch
         * and gives null.
         */
        private fun getWeatherCondition(condition: Condition?): WeatherConditionModel? =
            when (condition?.weatherCondition) {
                Condition.WeatherCondition.PARTLY_CLOUDY -> WeatherConditionModel.PARTLY_CLOUDY
                Condition.WeatherCondition.SNOW -> WeatherConditionModel.SNOW
                Condition.WeatherCondition.FOGGY -> WeatherConditionModel.FOGGY
                Condition.WeatherCondition.RAIN -> WeatherConditionModel.RAIN
                Condition.WeatherCondition.HAIL -> WeatherConditionModel.HAIL
                Condition.WeatherCondition.STORMY -> WeatherConditionModel.STORMY
                Condition.WeatherCondition.CLEAR_NIGHT -> WeatherConditionModel.CLEAR_NIGHT
                Condition.WeatherCondition.SUNNY -> WeatherConditionModel.SUNNY
                Condition.WeatherCondition.CLOUDY -> WeatherConditionModel.CLOUDY
                Condition.WeatherCondition.WINDY -> WeatherConditionModel.WINDY
                Condition.WeatherCondition.PARTLY_CLOUDY_NIGHT ->
                    WeatherConditionModel.PARTLY_CLOUDY_NIGHT
                Condition.WeatherCondition.CLOUDY_NIGHT -> WeatherConditionModel.CLOUDY_NIGHT
                else -> null
            }
    }
}
