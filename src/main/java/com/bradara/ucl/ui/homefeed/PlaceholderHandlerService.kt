/*
 * Rewrites a feed list in place, replacing placeholder entries with concrete items or dropping
 * them. resolvePlaceholders first collects the entries whose teaser is a PlaceholderTeaser or a
 * TeamOfTheWeekTeaser. It then picks a resolver by item type: SIGNUP goes to resolveSignUp, and
 * ARTICLE with a TeamOfTheWeekTeaser goes to resolveTeamOfTheWeek. Anything else resolves to null
 * and is removed. The mutated list is returned inside a Single that is already complete.
 */
package com.bradara.ucl.ui.homefeed

import android.content.Context
import com.bradara.android.core.api.match.model.Round
import com.bradara.android.core.rest.model.TeamOfTheWeekTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.feeditem.PlaceholderTeaser
import com.bradara.android.core.ui.login.LoginCardVisibilityStateManager
import com.bradara.ucl.rest.model.EmptyItemTeaser
import com.bradara.ucl.ui.viewmodel.TeamOfTheWeekSponsoredViewModelImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import javax.inject.Inject

class PlaceholderHandlerService @Inject constructor(
    @ApplicationContext val context: Context
) {
    /**
     * Builds a SIGNUP item with an EmptyItemTeaser body only when the login card should display.
     * Otherwise it returns null, which makes the caller remove the placeholder.
     */
    private fun resolveSignUp(relevancyCompetitionCode: String?): FeedItemTeaser? =
        if (LoginCardVisibilityStateManager.shouldDisplayCard()) {
            FeedItemTeaser.create(
                FeedItemTeaser.Type.SIGNUP,
                EmptyItemTeaser(),
                null,
                relevancyCompetitionCode,
                null
            )
        } else null

    private fun resolveTeamOfTheWeek(
        teaser: TeamOfTheWeekTeaser,
        relevancyCompetitionCode: String?
    ): FeedItemTeaser? {
        // Both branches produce an ARTICLE item that keeps the placeholder's relevancy code, so
        // this resolver never returns null.
        val teamOfTheWeekSponsored = TeamOfTheWeekSponsoredViewModelImpl.create(context, teaser.id)
        return if (teamOfTheWeekSponsored != null) {
            FeedItemTeaser.create(
                FeedItemTeaser.Type.ARTICLE,
                teamOfTheWeekSponsored,
                null,
                relevancyCompetitionCode,
                null
            )
        } else { // Fall back to presenting the teaser itself
            FeedItemTeaser.create(
                FeedItemTeaser.Type.ARTICLE,
                teaser,
                null,
                relevancyCompetitionCode,
                null
            )
        }
    }

    /**
     * Resolve placeholders in items provided as part of the feed.
     * Resolves SignUp items and Team Of The Week items.
     */
    fun resolvePlaceholders(
        activeRound: Round?,
        listFeedItemTeasers: MutableList<FeedItemTeaser>,
        isExampleFeed: Boolean
    ): Single<List<FeedItemTeaser>> {
        // 1. Extract placeholder objects from feed items.
        // Avoid copying full list of items.
        val placeholderList: MutableList<FeedItemTeaser> = mutableListOf<FeedItemTeaser>()
        // References are gathered into a separate list because the second loop replaces and
        // removes entries in listFeedItemTeasers, which cannot be done while iterating over it.
        listFeedItemTeasers.forEach { feedTeaserElement ->
            if (feedTeaserElement.teaser is PlaceholderTeaser ||
                feedTeaserElement.teaser is TeamOfTheWeekTeaser
            ) {
                placeholderList.add(feedTeaserElement)
            }
        }

        // 2. Resolve each placeholder - generate a new FeedItemTeaser, or remove null objects
        placeholderList.forEach { placeholderItem ->
            val feedItemResolved = when (placeholderItem.type) {
                // Only the item type is checked here, not the teaser class.
                FeedItemTeaser.Type.SIGNUP -> resolveSignUp(placeholderItem.relevancyCompetitionCode)
                // An ARTICLE placeholder whose teaser is a PlaceholderTeaser rather than a
                // TeamOfTheWeekTeaser resolves to null and is removed.
                FeedItemTeaser.Type.ARTICLE -> when (placeholderItem.teaser) {
                    is TeamOfTheWeekTeaser -> resolveTeamOfTheWeek(
                        placeholderItem.teaser as TeamOfTheWeekTeaser,
                        placeholderItem.relevancyCompetitionCode
                    )

                    else -> null
                }

                else -> null
            }

            // Replace or remove external feedItemTeaser
            if (feedItemResolved != null) {
                // indexOf and remove both act on the first element equal to the placeholder. For
                // example, [A, P1, B, P2], where P1 is a shown SIGNUP and P2 has no resolver,
                // becomes [A, S, B].
                listFeedItemTeasers[listFeedItemTeasers.indexOf(placeholderItem)] = feedItemResolved
            } else {
                listFeedItemTeasers.remove(placeholderItem)
            }
        }

        // The caller's own list object is returned after mutation, so the caller sees the same
        // changes.
        return Single.just(listFeedItemTeasers)
    }
}
