/*
 * Builds an Observable of ResultWrapper<FeedItemTeaser> from the held teaser and repository. The
 * incoming result is never read. When a group standings sub card exists, its group and competition
 * ids drive a standings load. The load becomes a data model, and then either a fresh teaser is
 * created or the sub card is patched in place.
 */
package com.bradara.ucl.rest

import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.toFailure
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.tmp.TmpGroupStandingsTeaserWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.homefeed.data.legacy.teasers.RelevancyGroupStandingsTeaser
import com.bradara.feature.standings.data.repository.StandingsRepository
import io.reactivex.Observable

/**
 * Loads the group standings for the first GROUP_STANDINGS sub card; otherwise emits the teaser unchanged.
 */
class GroupStandingsSubCardMapper(
    private val teaser: FeedItemTeaser,
    private val repository: LegacyHomeFeedRepository
) : (ResultWrapper<*>) -> Any {
    override fun invoke(result: ResultWrapper<*>): Any {
        // Only the first GROUP_STANDINGS sub card is used. A null subCards list or no match skips
        // to emitting the teaser unchanged.
        val groupStandingsFound = teaser.subCards?.firstOrNull { it.type == FeedItemTeaser.Type.GROUP_STANDINGS }
        if (groupStandingsFound != null) {
            // The sub card must carry a RelevancyGroupStandingsTeaser, or this cast throws.
            val relevantStandings = groupStandingsFound.teaser as RelevancyGroupStandingsTeaser

            // The config is captured from the current locale and settings when invoke runs, before
            // the single is subscribed.
            val config = GroupStandingsDataModelConfig(repository.preferences.locale, repository.settingsHelper.settings)

            return createSingle<ResultWrapper<FeedItemTeaser>> {
                var teaserWrapper: ResultWrapper<FeedItemTeaser>? = null

                val relevancyRepository = repository.standingsRepository.get() as StandingsRepository
                val groupStandingsWrapper = relevancyRepository.loadStandingsForGroup(
                    relevantStandings.groupId,
                    relevantStandings.competitionId
                )

                // A null standings load leaves groupStandings null, which leads to the failure
                // wrapper at the end.
                var groupStandings = groupStandingsWrapper?.let {
                    IGroupStandingsDataModelImpl.fromGroupStandings(
                        it,
                        config,
                        null,
                        repository.rsRepository::getTeamBadgeUrlFormat
                    )
                }

                if (groupStandings != null) {
                    // A top-level GROUP_STANDINGS teaser is replaced by a newly created one. For
                    // any other type the found sub card is mutated and the original teaser is
                    // returned.
                    if (teaser.type == FeedItemTeaser.Type.GROUP_STANDINGS) {
                        val newTeaser = FeedItemTeaser.create(
                            teaser.type,
                            groupStandings,
                            teaser.subType
                        )

                        // If create returns null, teaserWrapper stays null and the failure result
                        // is emitted.
                        if (newTeaser != null) {
                            teaserWrapper = ResultWrapper(newTeaser)
                        }
                    } else {
                        val tmpWrapper = TmpGroupStandingsTeaserWrapper().apply {
                            groupStandingsDataModel = groupStandings
                        }
                        // This mutates the sub card inside the shared teaser object, so every
                        // holder of that teaser sees the new standings.
                        groupStandingsFound.teaser = tmpWrapper

                        teaserWrapper = ResultWrapper(teaser)
                    }
                }

                return@createSingle teaserWrapper
                    ?: ResultWrapper(toFailure(IllegalArgumentException("HomeFeedRepository was not able to create GroupStandings feed item teaser.")))
            }.toObservable()
        }

        return Observable.just(ResultWrapper(teaser))
    }
}
