/*
 * Registers, at construction, every teaser kind this feed deserializer can turn into a model. It
 * first adds a set of dedicated delegate objects, then plain model classes each paired with one or
 * more FeedItemTeaser.Type values, and last the live audio delegate. Registration is the only
 * thing this class does; everything else comes from AbstractFeedItemTeaserDeserializer through
 * addDelegate.
 */
package com.bradara.android.core.rest.feeditem

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.rest.WebLinkTeaser
import com.bradara.android.core.rest.deserializer.BarometerEvolutionDeserializerDelegate
import com.bradara.android.core.rest.deserializer.DrawTeaserDeserializerDelegate
import com.bradara.android.core.rest.deserializer.GamingTeaserDeserializerDelegate
import com.bradara.android.core.rest.deserializer.LiveAudioTeaserDerserializerDelegate
import com.bradara.android.core.rest.deserializer.MatchV2TeaserDeserializerDelegate
import com.bradara.android.core.rest.deserializer.PlaceholderTeaserDeserializerDelegate
import com.bradara.android.core.rest.deserializer.TicketPromotionDeserializerDelegate
import com.bradara.android.core.rest.model.AllMatchesTeaser
import com.bradara.android.core.rest.model.CompetitionWinner
import com.bradara.android.core.rest.model.FormGuideTeaser
import com.bradara.android.core.rest.model.HeadToHeadTeaser
import com.bradara.android.core.rest.model.InjuriesTeaser
import com.bradara.android.core.rest.model.LineupTeaser
import com.bradara.android.core.rest.model.RelevancyGroupStandingsTeaser
import com.bradara.android.core.rest.model.TopPerformerTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.feeditem.type.MatchSummary
import com.bradara.android.core.rest.model.feeditem.type.MatchdaySummary

@StabilityInferred(parameters = 0)
class UefaFeedItemTeaserDeserializer : AbstractFeedItemTeaserDeserializer() {

    /**
     * All registrations run in init, so they are complete before the new instance reaches any
     * caller. Supporting a new teaser kind means adding one more addDelegate call here.
     */
    init {
        // This overload takes a ready-made delegate instance rather than a model class and type
        // values.
        addDelegate(PlaceholderTeaserDeserializerDelegate())
        addDelegate(GamingTeaserDeserializerDelegate())
        addDelegate(MatchV2TeaserDeserializerDelegate())
        addDelegate(DrawTeaserDeserializerDelegate())
        addDelegate(BarometerEvolutionDeserializerDelegate())
        addDelegate(TicketPromotionDeserializerDelegate())

        // This overload pairs a model class with a type value. javaObjectType gives the boxed Java
        // Class, which for these non-primitive classes is the same as the ordinary Java class.
        addDelegate(FormGuideTeaser::class.javaObjectType, FeedItemTeaser.Type.FORM_GUIDE)
        addDelegate(HeadToHeadTeaser::class.javaObjectType, FeedItemTeaser.Type.HEAD_TO_HEAD)
        addDelegate(LineupTeaser::class.javaObjectType, FeedItemTeaser.Type.LINEUP)
        addDelegate(RelevancyGroupStandingsTeaser::class.javaObjectType, FeedItemTeaser.Type.GROUP_STANDINGS)
        addDelegate(InjuriesTeaser::class.javaObjectType, FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS)
        addDelegate(MatchdaySummary::class.javaObjectType, FeedItemTeaser.Type.MATCHDAY_SUMMARY)
        addDelegate(MatchSummary::class.javaObjectType, FeedItemTeaser.Type.MATCH_SUMMARY)
        addDelegate(CompetitionWinner::class.javaObjectType, FeedItemTeaser.Type.COMPETITION_WINNER)
        addDelegate(AllMatchesTeaser::class.javaObjectType, FeedItemTeaser.Type.ALL_MATCHES_V2)
        addDelegate(WebLinkTeaser::class.javaObjectType, FeedItemTeaser.Type.WEB_LINK)
        // One class can serve several type values: team and player season stats both map to
        // TopPerformerTeaser.
        addDelegate(
            TopPerformerTeaser::class.javaObjectType,
            FeedItemTeaser.Type.TEAM_SEASON_STATS,
            FeedItemTeaser.Type.PLAYER_SEASON_STATS
        )

        addDelegate(LiveAudioTeaserDerserializerDelegate())
    }
}
