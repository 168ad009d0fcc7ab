package com.bradara.android.core.component.ui.compose.eventcompanion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A host city of the event companion, as the remote settings list it for one competition.
 * It travels as a fragment argument, so it is parcelable; the preferences keep the active city as JSON.
 */
@Serializable
@Parcelize
data class EventCompanionCity(
    val id: String,
    val name: String,
    val lightImage: String,
    val darkImage: String,
    val liveArticleTag: String,
    val tvNowTag: String,
    val cityNameENG: String,
    val letterCode: String,
    val stadiumTrackingNameMapping: Map<String, String>,
    val competition: String,
    /** The url key of the city's guides page; null when the city has none. */
    val guidesId: String? = null,
) : Parcelable {
    val competitionId: String
        get() = competition

    /** The city name shown to the user. */
    val displayName: String
        get() = name

    /** The English name, used for tracking. */
    val engName: String
        get() = cityNameENG

    /** Stadium id to its tracking name. */
    val stadiumTrackingNames: Map<String, String>
        get() = stadiumTrackingNameMapping

    /** The light image, or the dark one when the light one is missing; null when both are. */
    val imageUrl: String?
        get() = lightImage.ifBlank { darkImage }.ifBlank { null }

    /** The city's live blog: the remote settings name it by its liveblog tag. */
    val liveBlogId: String
        get() = liveArticleTag

    /** The Eidos list (tag) of the city's articles; null when the city has none. */
    val eidosListName: String?
        get() = liveArticleTag.ifBlank { null }
}
