/*
 * Builds sponsor bar models for hospitality content, either from spectator content plus optional
 * sponsor settings or from a bare id and title. Both factories derive trackingName by trimming and
 * lowercasing the title, use white for the title color and use black when no background color is
 * available. The content-based factory allows guests and may return null; the id-based one never
 * allows guests and has no logo. The class is Parcelable and serialized to JSON through Moshi's
 * generated adapter.
 */
package com.bradara.ucl.data.hospitality.model

import android.graphics.Color
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.eidos.model.spectator.SpectatorContentData
import com.bradara.android.core.api.settings.model.Sponsor
import com.bradara.android.core.component.data.sponsor.SponsorBarConfigDataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HospitalitySponsorDataModel(
    val id: String,
    val canHaveGuests: Boolean = true,
    override val title: String,
    override val trackingName: String,
    override val logoUrl: String,
    override val titleColor: Int,
    override val backgroundColor: Int,
) : SponsorBarConfigDataModel, Parcelable {
    companion object {
        /**
         * Returns null when the content has no sponsor title. The logo URL becomes empty when the
         * sponsor is null or has no image.
         */
        fun create(data: SpectatorContentData, sponsor: Sponsor?): HospitalitySponsorDataModel? {
            val id = data.id
            val title = data.attributes.sponsor
            // For example, a title of "  Gold Lounge " gives a trackingName of "gold lounge".
            val trackingName = title?.trim()?.lowercase()
            val logoUrl = sponsor?.imageUrl.orEmpty()
            // Falls back to black when the event color is missing or can't be parsed
            val backgroundColor = data.attributes.event.color
                ?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: IllegalArgumentException) {
                        Color.BLACK
                    }
                } ?: Color.BLACK
            val titleColor = Color.WHITE

            // trackingName is non-null exactly when title is, but both are checked so the compiler
            // can smart-cast them to non-null.
            return if (title != null && trackingName != null) {
                HospitalitySponsorDataModel(
                    id = id,
                    canHaveGuests = true,
                    title = title,
                    trackingName = trackingName,
                    logoUrl = logoUrl,
                    titleColor = titleColor,
                    backgroundColor = backgroundColor
                )
            } else {
                null
            }
        }

        /**
         * backgroundColorString is already an Int color and is used as given, falling back to
         * black when null. Unlike the other factory, this one never fails.
         */
        fun create(
            id: String,
            title: String,
            backgroundColorString: Int? = null
        ): HospitalitySponsorDataModel {
            val trackingName = title.trim().lowercase()
            val backgroundColor = backgroundColorString ?: Color.BLACK
            val titleColor = Color.WHITE
            return HospitalitySponsorDataModel(
                id = id,
                canHaveGuests = false,
                title = title,
                trackingName = trackingName,
                logoUrl = "",
                titleColor = titleColor,
                backgroundColor = backgroundColor
            )
        }
    }
}
