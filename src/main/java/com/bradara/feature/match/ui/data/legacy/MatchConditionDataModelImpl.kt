/*
 * Parcelable weather and pitch conditions for a match, each field optional.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.component.data.WeatherConditionModel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MatchConditionDataModelImpl(
    override val humidity: Int?,
    override val windSpeed: Int?,
    override val temperature: Int?,
    override val weatherDisplayText: String?,
    override val weatherCondition: WeatherConditionModel?,
    override val pitchConditionDisplayText: String?
) : MatchConditionDataModel, Parcelable {
    /**
     * The empty companion lets extension functions be declared on
     * MatchConditionDataModelImpl.Companion.
     */
    public companion object
}
