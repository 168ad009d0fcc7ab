/*
 * Builds the feed-item teaser deserializer for this feed variant. Construction registers three
 * delegate deserializers and a table that links each teaser type constant to the class its JSON is
 * read into. Environment and Moshi go straight to AbstractFeedItemTeaserDeserializer, and the
 * addDelegate and registerTeaser calls are the only behaviour here. All registration runs once per
 * instance, in init. Several type constants can share one class, as BaseTeaser and
 * TopPerformersCardTeaser do.
 */
package com.bradara.feature.homefeed.data.legacy.feeditem

import com.squareup.moshi.Moshi
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.ALL_MATCHES
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.COMPETITION_WINNER
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.DRAW
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.FORM_GUIDE
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.GROUP_STANDINGS
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.HEAD_TO_HEAD
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.LINEUP
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.MATCH_STATS
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.PERFORMANCE_ZONE
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.PLAYER_SEASON_STATS
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.SIGNUP
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.TEAM_SEASON_STATS
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.TICKET_PROMOTION
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.TOP_SCORER
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type.WEB_LINK
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.deserializer.GamingTeaserDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.deserializer.MatchV2TeaserDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.deserializer.SpectatorNotOptedInDeserializerDelegate
import com.bradara.feature.homefeed.data.legacy.teasers.AllMatchesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.CompetitionWinnerTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.DrawTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.LineupTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.MatchStatsTeaser
import com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.TopPerformersCardTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.WebLinkTeaser

/**
 * Holds no state of its own; each new instance repeats the registrations made in its init block.
 */
class UefaFeedItemTeaserDeserializer(
    environment: Environment,
    moshi: Moshi
) : AbstractFeedItemTeaserDeserializer(environment, moshi) {

    /**
     * Kotlin runs the superclass constructor before this block, so environment and moshi already
     * reach the base before any delegate or teaser is registered.
     */
    init {
        // The delegates are added in this fixed order, ahead of every registerTeaser call, so the
        // base receives them in that sequence.
        addDelegate(SpectatorNotOptedInDeserializerDelegate())
        addDelegate(GamingTeaserDeserializerDelegate())
        addDelegate(MatchV2TeaserDeserializerDelegate())
        registerTeaser(FormGuideTeaser::class.java, FORM_GUIDE)
        // Four type constants map to the plain BaseTeaser class, so items of these types get no
        // class of their own; a type that needs extra fields needs its own class here instead.
        registerTeaser(BaseTeaser::class.java, TOP_SCORER, TICKET_PROMOTION, PERFORMANCE_ZONE, SIGNUP)
        registerTeaser(HeadToHeadTeaser::class.java, HEAD_TO_HEAD)
        registerTeaser(LineupTeaser::class.java, LINEUP)
        registerTeaser(MatchStatsTeaser::class.java, MATCH_STATS)
        // GROUP_STANDINGS is the only entry whose class comes from the core rest model package
        // rather than this module's teasers package.
        registerTeaser(RelevancyGroupStandingsTeaser::class.java, GROUP_STANDINGS)
        registerTeaser(InjuriesTeaser::class.java, INJURIES_AND_SUSPENSIONS)
        registerTeaser(CompetitionWinnerTeaser::class.java, COMPETITION_WINNER)
        registerTeaser(DrawTeaser::class.java, DRAW)
        registerTeaser(AllMatchesTeaser::class.java, ALL_MATCHES)
        registerTeaser(WebLinkTeaser::class.java, WEB_LINK)
        // Team and player season stats both map to TopPerformersCardTeaser, so that one class must
        // hold the JSON of either type.
        registerTeaser(TopPerformersCardTeaser::class.java, TEAM_SEASON_STATS, PLAYER_SEASON_STATS)
    }
}
