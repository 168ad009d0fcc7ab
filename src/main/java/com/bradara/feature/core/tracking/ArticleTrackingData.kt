/*
 * Parcelable set of article tracking inputs; EventCompanionGuide carries article and competition
 * ids, stadium naming data, an optional page section and the city name.
 */
package com.bradara.feature.core.tracking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ArticleTrackingData : Parcelable {

    @Parcelize
    data class EventCompanionGuide(
        val articleId: String,
        val competitionId: String,
        val stadiumPostfix: String,
        val pageSection: String?,
        val stadiumTrackingNameMapping: Map<String, String>,
        val activeCityName: String
    ) : ArticleTrackingData
}
