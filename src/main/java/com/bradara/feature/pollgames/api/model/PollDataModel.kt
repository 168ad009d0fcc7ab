/*
 * Holds one poll, with its nominees, sponsor settings and media, as immutable data that Moshi
 * reads from JSON through generated adapters and that Android can pass in a Parcel. Each nested
 * type is parcelable too, so the whole poll is written in one step.
 */
package com.bradara.feature.pollgames.api.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.Match
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonClass(generateAdapter = true)
data class PollDataModel(
    val id: String,
    val competitionId: String,
    val type: Poll.Type,
    val subtype: Poll.SubType?,
    val title: String,
    val closingDateTime: Date,
    val openingDateTime: Date,
    val status: Poll.Status,
    val totalVotes: Int,
    val winners: List<String>,
    val nominees: List<PollNominee>,
    val sponsorConfig: SponsorModel.Config?,
    val prerollUrl: String?,
    val trackingTitle: String,
    val isCurrentPoll: Boolean,
) : Parcelable {
    /**
     * Match is marked RawValue, so it is written with Parcel.writeValue and must be a type that
     * call accepts, or parcelling fails at runtime.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class PollNominee(
        val id: String,
        val match: @RawValue Match?,
        val goalInfo: Poll.Nominee.Asset.GoalAsset.Goal?,
        val media: MediaItem,
        val player: Player?,
    ) : Parcelable


    /**
     * The JSON keys secondaryColour and colour fill titleColor and backgroundColour; both stay
     * strings here, unlike the Int colours in Config.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SponsorModel(
        val image: String,
        val name: String,
        val introText: IntroText?,
        @Json(name = "secondaryColour")
        val titleColor: String,
        @Json(name = "colour")
        val backgroundColour: String,
    ) : Parcelable {
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Config(
            val title: String,
            val logoUrl: String,
            val trackingName: String,
            val titleColor: Int,
            val backgroundColor: Int,
        ) : Parcelable

        /**
         * A JSON object without translations gets the empty map.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class IntroText(
            val translations: Map<String,String> = emptyMap()
        ) : Parcelable
    }

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MediaItem(
        val id: String,
        val imageUrl: String,
        val videoUrl: String?,
        val images: Images?
    ) : Parcelable {

        /**
         * Any of the four image variants may be null.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Images(
            val horizontal: String?, val portrait: String?, val square: String?, val ultrawide: String?
        ) : Parcelable
    }
}
