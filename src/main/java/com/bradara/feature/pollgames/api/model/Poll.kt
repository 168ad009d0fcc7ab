package com.bradara.feature.pollgames.api.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A poll of the poll games (player or goal of the week) as the polls API sends it.
 */
@JsonClass(generateAdapter = true)
data class Poll(
    val clientVotes: List<ClientVote>,
    val closingDateTime: Date,
    val competitionIds: List<String>,
    val id: String,
    val nominees: List<Nominee> = emptyList(),
    val openingDateTime: Date,
    val promotionDateTime: Date,
    val status: Status,
    val tags: List<String>,
    val title: String,
    val totalVotes: Int,
    val translations: Translations,
    val type: Type,
    val subtype: SubType? = null,
    val winners: List<String> = emptyList(),
) {
    /**
     * A vote this client gave, for the nominee with [nomineeId].
     */
    @JsonClass(generateAdapter = true)
    data class ClientVote(
        val nomineeId: String,
    )

    /**
     * The poll's title by language code.
     */
    @JsonClass(generateAdapter = true)
    data class Translations(
        val values: Map<String, String>,
    )

    enum class Type {
        POTW,
        GOT,
        UNKNOWN,
        ;

        /**
         * Where the poll's sponsor is shown: player and goal of the week each have their own
         * sponsor; other polls have none.
         */
        fun sponsorTag(subtype: SubType?): Sponsor.Tag? =
            when (this) {
                POTW -> Sponsor.Tag.POTW
                GOT -> Sponsor.Tag.GOTW
                UNKNOWN -> null
            }
    }

    enum class SubType {
        MATCHDAY,
        ROUND,
        SEASON,
        TOURNAMENT,
        COMPETITION,
        UNKWOWN,
    }

    enum class Status {
        OPEN,
        CLOSED,
        RESULTS_AVAILABLE,
        UPCOMING,
        SCHEDULED,
        UNPUBLISHED,
        UNKNOWN,
    }

    /**
     * One nominee of the poll, described by its assets (video, player, match, goal).
     */
    @JsonClass(generateAdapter = true)
    data class Nominee(
        val id: String,
        val assets: List<Asset> = emptyList(),
    ) {
        @JsonClass(generateAdapter = true)
        sealed class Asset(val type: Type) {
            enum class Type {
                VIDEO,
                IMAGE,
                PLAYER,
                MATCH,
                GOAL,
            }

            /**
             * A content item (a video or an image) in each language, by language code.
             */
            class ContentItemAsset(
                type: Type,
                val localized: Map<String, ContentItem>?,
            ) : Asset(type) {
                /**
                 * The item in the app's language, else in English.
                 */
                fun localizedItem(): ContentItem? =
                    localized?.let { it[LanguageHelper.getCurrentLanguage().name] ?: it["EN"] }

                @JsonClass(generateAdapter = true)
                data class ContentItem(
                    val id: String,
                    val imageUrl: String? = null,
                    val images: Map<String, String>? = null,
                )
            }

            class PlayerAsset(val player: Reference) : Asset(Type.PLAYER)

            class MatchReferenceAsset(val match: Reference) : Asset(Type.MATCH)

            class GoalAsset(val goal: Goal) : Asset(Type.GOAL) {
                @Parcelize
                @JsonClass(generateAdapter = true)
                data class Goal(
                    val minute: Int? = null,
                    val second: Int? = null,
                    val bodyPart: BodyPart? = null,
                ) : Parcelable {
                    enum class BodyPart {
                        LEFT,
                        RIGHT,
                        HEAD,
                        OTHER,
                    }
                }
            }

            /**
             * A player or match an asset points to, by id.
             */
            @JsonClass(generateAdapter = true)
            data class Reference(val id: String)
        }
    }
}
