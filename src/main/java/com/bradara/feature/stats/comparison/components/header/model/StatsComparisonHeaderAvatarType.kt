/*
 * Parcelable avatar kind for the comparison header, either a nullable URL or text.
 */
package com.bradara.feature.stats.comparison.components.header.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class StatsComparisonHeaderAvatarType : Parcelable {
    @Parcelize
    data class Url(val url: String?) : StatsComparisonHeaderAvatarType()

    /**
     * Holds an Int, unlike the String in StatsComparisonAvatarData.Text.
     */
    @Parcelize
    data class Text(val text: Int) : StatsComparisonHeaderAvatarType()
}
