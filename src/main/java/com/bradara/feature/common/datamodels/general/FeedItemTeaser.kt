/*
 * Models one feed card with a type, a teaser and an optional subtype, competition code and nested
 * cards. The create factories return null unless a type is given and any Validatable teaser passes
 * its own isValid, while the public constructor applies no check. equals and hashCode both use all
 * five properties by value, so reassigning any of these var properties changes both results.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass
import java.util.Objects

@JsonClass(generateAdapter = true)
class FeedItemTeaser(var type: Type?, var teaser: BaseTeaser?,
    var subType: SubType?, var relevancyCompetitionCode: String?,
    var subCards: List<FeedItemTeaser>?) : Validatable {

    enum class Type {
        ARTICLE, GALLERY, VIDEO, MATCH, LINEUP, FORM_GUIDE, DRAW, GROUP_STANDINGS, INJURIES_AND_SUSPENSIONS, HEAD_TO_HEAD, COMPETITION_WINNER, WEB_LINK, ALL_MATCHES, GAMING, GAMING_RAIL, PLAYER_SEASON_STATS, TEAM_SEASON_STATS, SIGNUP, PERFORMANCE_ZONE, TICKET_PROMOTION, TICKETING, MATCH_STATS, TOP_SCORER, SPECTATOR_NOT_OPTED_IN, AUDIO_SHOW, PROMO, LEADERBOARD, LINK_HEADER, MATCH_INFO_HEADER, TEAM_FORM_GUIDE, OVERVIEW_STATS, STATISTICS_PREVIEW, PHOTO_GALLERY_FEATURED, EXAMPLE_FEED, PRESENTED_BY, SRP, TEAM_SQUAD;


        companion object {


            /**
             * Matches constant names ignoring case, so "match" gives MATCH; a null or unknown name
             * gives null.
             */
            fun fromString(name: String?): Type? {
                return values().find { it.name.equals(name, true) }
            }
        }
    }

    enum class SubType {
        GOTW_HOME_CARD, POTW_HOME_CARD, AudioStream, VideoStream, Podcasts, Moments, Saves, Assists, Skills, Trendsetters, Teamwork, IN_APP_NOTIFICATION_CARD
    }

    /**
     * Requires type and teaser to be non-null; the other three properties are not checked.
     */
    override fun isValid(): Boolean {
        return Validator.nonNull(type) && Validator.nonNull(teaser)
    }

    companion object {

        /**
         * Both shorter overloads forward to the five-argument create, passing null for the
         * arguments they lack.
         */
        fun create(type: Type?, teaser: BaseTeaser?): FeedItemTeaser? {
            return create(type, teaser, null, null, null)
        }

        fun create(type: Type?, teaser: BaseTeaser?, subType: SubType?): FeedItemTeaser? {
            return create(type, teaser, subType, null, null)
        }

        fun create(type: Type?,
            teaser: BaseTeaser?, subType: SubType?, relevancyCompetitionCode: String?, subCards: List<FeedItemTeaser>?): FeedItemTeaser? {
            // A teaser that does not implement Validatable passes unchecked; one that does must
            // report itself valid.
            return if (type != null && (teaser !is Validatable || (teaser as Validatable).isValid())) {
                FeedItemTeaser(type, teaser, subType, relevancyCompetitionCode, subCards)
            } else null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes makes an object of any other class unequal.
        if ((other == null) || (FeedItemTeaser::class.java != other::class.java)) return false
        val that = other as FeedItemTeaser?
        return (!((this.type != that!!.type) ||
                (this.subType != that.subType) ||
                (this.teaser != that.teaser) ||
                (this.subCards != that.subCards) ||
                (this.relevancyCompetitionCode != that.relevancyCompetitionCode)))
    }

    override fun hashCode(): Int {
        return Objects.hash(type, subType, teaser, subCards, relevancyCompetitionCode)
    }


}
