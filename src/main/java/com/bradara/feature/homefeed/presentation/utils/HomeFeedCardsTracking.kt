/*
 * Builds CardTrackingModel values for home feed cards, each through CardTrackingModel.Builder with
 * a fixed name and category, and with the caller's competition id as brand plus optional index,
 * variant and name prefix. The injected dependencies are kept as properties. Every factory except
 * createSignUpCard lives in the companion, so it can be called without an instance. Draw and
 * spectator cards take their variant from state, and stats cards take their name from the stats
 * type. trackStatsCard builds a stats card and hands it straight to CardTracker as an item
 * selection.
 */
package com.bradara.feature.homefeed.presentation.utils

import android.app.Application
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.feature.eventcompanion.EventCompanionSpectatorCardTracking
import com.bradara.feature.homefeed.presentation.tracking.HomeScreenTrackingDefinition
import com.bradara.feature.stats.common.models.Stats
import javax.inject.Inject

class HomeFeedCardsTracking @Inject constructor(
    val application: Application,
    val eventCompanionSpectatorCardTracking: EventCompanionSpectatorCardTracking,
    val homeFeedTrackingDefinition: HomeScreenTrackingDefinition,
    internal val sponsorService: SponsorsService,
    internal val articleTrackingHelper: ArticleTrackingHelper,
    internal val competitionSwitcher: CompetitionSwitcher
) {

    /**
     * Builds a login card with no builder id. Index and variant default to null so callers can
     * leave them out, and the nullable return passes on whatever build gives.
     */
    fun createSignUpCard(
        competitionId: String,
        index: Int? = null,
        variant: String? = null
    ): CardTrackingModel? {
        // Inside run the builder is the receiver. "this.index" and "this.variant" are needed
        // wherever a parameter has the same name as the property, while name, category and brand
        // have no such clash.
        return CardTrackingModel.Builder(null).run {
            name = "sign up card"
            category = "login"
            brand = competitionId
            this.index = index
            this.variant = variant
            build()
        }
    }

    companion object {
        fun createDrawCard(
            competitionId: String, id: String, status: StatusEnum, index: Int?
        ): CardTrackingModel? {
            // The id replaces the placeholder token, so an id of "42" gives the name "draw - 42".
            val name = "draw - PLACEHOLDER_DRAW_ID".replace("PLACEHOLDER_DRAW_ID", id)
            // Upcoming, live and finished map to "pre", "live" and "post". The when has no else
            // branch, so any status added later must be handled here.
            val variant = when (status) {
                StatusEnum.UPCOMING -> "pre"
                StatusEnum.LIVE -> "live"
                StatusEnum.FINISHED -> "post"
            }
            // The draw id is used both as the builder id and inside the tracked name.
            return CardTrackingModel.Builder(id).run {
                this.name = name
                category = "draw card"
                this.variant = variant
                this.index = index
                brand = competitionId
                build()
            }
        }

        fun createPodcastCard(
            index: Int?,
            competitionId: String,
            id: String,
            name: String,
            namePrefix: String?
        ) = CardTrackingModel.Builder(id).run {
            // The caller's name gets the prefix "Podcast - ". The "sponsored card" category is
            // shared with the live audio, player ranking and top scorer cards.
            this.name = "Podcast - $name"
            category = "sponsored card"
            this.index = index
            brand = competitionId
            this.namePrefix = namePrefix
            build()
        }

        fun createLiveAudioCard(
            index: Int?, competitionId: String, pid: String, name: String, namePrefix: String?
        ) = CardTrackingModel.Builder(pid).run {
            // Same shape as the podcast card, but the builder id is pid and the name prefix is
            // "Live audio - ".
            this.name = "Live audio - $name"
            category = "sponsored card"
            this.index = index
            brand = competitionId
            this.namePrefix = namePrefix
            build()
        }

        fun createPlayerRankingCard(
            competitionId: String,  namePrefix: String?
        ) = CardTrackingModel.Builder(null).run {
            // Unlike the other sponsored cards, this one takes no index and sets none.
            name = "Player ranking"
            category = "sponsored card"
            brand = competitionId
            this.namePrefix = namePrefix
            build()
        }

        fun createPromoCard(
            competitionId: String, index: Int?, title: String, namePrefix: String?
        ): CardTrackingModel? {
            return CardTrackingModel.Builder(null).run {
                // The caller's title becomes the tracked name exactly as given.
                name = title
                category = "promo card"
                this.index = index
                brand = competitionId
                this.namePrefix = namePrefix

                build()
            }
        }

        fun createTopScorerCard(
            competitionId: String, namePrefix: String?, index: Int?
        ) = CardTrackingModel.Builder(null).run {
            name = "Top scorer"
            category = "sponsored card"
            this.index = index
            brand = competitionId
            this.namePrefix = namePrefix
            build()
        }

        fun createStatsCard(
            competitionId: String, statsType: Stats.Type, statsKey: String?, index: Int?
        ): CardTrackingModel? {
            // Only PLAYERS and TEAMS produce a name. Any other type leaves the name null, but
            // category, variant, index and brand are still set and build is still called.
            val name = when (statsType) {
                Stats.Type.PLAYERS -> {
                    "Stats card - Players"
                }

                Stats.Type.TEAMS -> {
                    "Stats card - Teams"
                }

                else -> {
                    null
                }
            }
            return CardTrackingModel.Builder(null).run {
                this.name = name
                category = "stats card"
                variant = statsKey
                this.index = index
                brand = competitionId
                build()
            }
        }

        /**
         * Passes every argument in the same order to EidosCardsTracking's video card model and
         * returns its model directly.
         */
        fun createEidosCard(
            videoId: String,
            title: String,
            isLocked: Boolean,
            competition: String,
            subType: String?,
            sponsorName: String?,
            index: Int?
        ): CardTrackingModel? = EidosCardsTracking.buildVideoCardTracking(
            videoId, title, isLocked, competition, subType, sponsorName, index
        )

        /**
         * Creates a tracking model for a returning spectator card.
         *
         * @param competitionId The ID of the competition.
         * @param variant The card state: regular, emergency or with update indicator.
         * @return A [CardTrackingModel] for the returning spectator card.
         */
        fun createReturningSpectatorCard(
            competitionId: String?, variant: String?
        ): CardTrackingModel? {
            // The variant string passes through unchanged. This is the only factory here whose
            // competitionId may be null.
            return CardTrackingModel.Builder(null).run {
                name = "Returning spectator"
                category = "spectator"
                this.variant = variant
                brand = competitionId
                build()
            }
        }

        fun createSpectatorCard(
            competitionId: String, data: SpectatorCardModel
        ): CardTrackingModel? {
            // An alert message wins over unread updates: with both present the variant is
            // "emergency".
            return when {
                data.top.alertMessage != null -> {
                    createReturningSpectatorCard(competitionId, "emergency")
                }

                else -> {
                    // Only a positive updates count adds the indicator; zero or a negative count
                    // reports "regular".
                    when (data.top.updatesCount > 0) {
                        true -> createReturningSpectatorCard(
                            competitionId, "with update indicator"
                        )
                        else -> createReturningSpectatorCard(competitionId, "regular")
                    }
                }
            }
        }

        fun trackStatsCard(competitionId: String, type: Stats.Type, category: RSStatsHubConfig.Category?) {
            // A null category, or a null statsKey, reports "all stats access" as the variant.
            val statsKey = category?.statsKey ?: "all stats access"
            // No index is passed. If createStatsCard returns null, nothing is tracked.
            createStatsCard(competitionId, type, statsKey, null)?.let {
                CardTracker.trackItemSelect(it)
            }
        }
    }

}
