/*
 * Fills home-feed teasers with Rx pipelines. The all-matches card loads its matches, either for a
 * knock-out round or for a set of matchday ids, then loads editorial articles for those matches,
 * and hands back the caller's output list. Match detail loading and sub-card handling follow the
 * same pattern: blocking service calls are wrapped in Single.create, so the work runs only on
 * subscription and any exception reaches the subscriber as an error. The output list passed in is
 * mutable and shared with the caller; only the empty-matchday branch changes it.
 */
package com.bradara.ucl.rest

import android.app.Application
import android.content.Context

import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.compstats.TeamStatisticsRepository
import com.bradara.android.core.api.toFailure
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.tmp.TmpAllMatcherCardWrapper
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.createSingle
import com.bradara.feature.homefeed.data.legacy.teasers.AllMatchesTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.FormGuideTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.HeadToHeadTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesTeaser
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.RoundModeTypeModel
import com.bradara.features.datacard.components.HeadToHeadUiConfig
import com.bradara.features.datacard.data.DataCardRepository
import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.feature.standings.data.repository.StandingsRepository

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import javax.inject.Inject

@Deprecated(
    message = "All logic from this class needs to be moved to the feature and no coupling to the app is wanted"
)
/**
 * The instance itself is passed to the file-level loadFormGuide. The editorial content provider is
 * wrapped in dagger Lazy, so it is built on its first get() inside a subscription, not at
 * injection time.
 */
class LegacyHomeFeedRepository @Inject constructor(
    private val settingsHelper: SettingsHelperV2,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val preferences: Preferences,
    val matchPollService: MatchPollingService,
    private val rsRepository: RSRepository,
    val matchService: MatchService,
    val dataCardRepository: DataCardRepository,
    private val eidosEditorialContentProvider: Lazy<EidosEditorialContentProvider>,
    private val standingsRepository: Lazy<StandingsRepository>
) {

    /**
     * The teaser must be an AllMatchesTeaser. The cast below runs when this method is called, so a
     * wrong type throws here instead of arriving as an Rx error. The returned Single emits the
     * same outputList instance that was passed in.
     */
    fun loadAllMatches(
        context: Application,
        allMatchesFeedItemTeaser: FeedItemTeaser,
        outputList: ArrayList<FeedItemTeaser>
    ): Single<ArrayList<FeedItemTeaser>> {
        val allMatchesTeaser = allMatchesFeedItemTeaser.teaser as AllMatchesTeaser
        val allMatchesCardWrapper = TmpAllMatcherCardWrapper(allMatchesTeaser)
        val matchesCardModel = allMatchesCardWrapper.value

        val roundTeaser = matchesCardModel.round
        val competitions = UefaCoreConfiguration.current.competitions
        val relevancyCompetitionCode = allMatchesFeedItemTeaser.relevancyCompetitionCode

        // The relevancy code may be stored in lower or upper case; fall back to the configured competition
        val competitionId = (competitions.values.find {
            // Only exact lower- and upper-case forms are tried. For example, "Ucl" matches a
            // stored "ucl" or "UCL" but not "Ucl". If no competition matches, the configured
            // current competition is used.
            it.relevancyCompetitionCodes?.contains(
                relevancyCompetitionCode?.lowercase()
            ) == true || it.relevancyCompetitionCodes?.contains(
                relevancyCompetitionCode?.uppercase()
            ) == true
        } ?: UefaCoreConfiguration.current.competition).competitionId

        return when {
            // The round path is taken for knock-out rounds that are one-leg or that carry a leg.
            // For example, the second leg of a two-leg tie loads by round and leg 2, while a group
            // stage falls through to matchdays. The round must be a RoundDataModel, and a present
            // leg must have a non-null number, or this line throws.
            RoundModeModel.KNOCK_OUT == (roundTeaser as RoundDataModel).mode &&
                    (RoundModeTypeModel.KNOCK_OUT_ONE_LEG == (roundTeaser as RoundDataModel).modeType ||
                            matchesCardModel.leg?.let { it.number!! } != null) -> {
                // The competition id resolved above scopes the round query.
                loadMatchesForGivenRound(context, allMatchesFeedItemTeaser, allMatchesCardWrapper, competitionId, outputList)
            }
            else -> matchesCardModel.matchdays.takeIf { it.isNotEmpty() }?.mapNotNull { it.id }?.let { matchdayIds ->
                val builder = MatchQuery.Builder()
                // takeIf runs before mapNotNull. A card whose matchdays all have null ids
                // therefore still reaches this point, with an empty matchdayIds array.
                builder.competitionIds = arrayOf(competitionId)
                builder.matchdayIds = matchdayIds
                // Matches come back in ascending order, capped at 100 for all the listed matchdays
                // together.
                builder.order = Order.ASC
                builder.limit(100)
                val query = builder.build()
                // loadMatches runs only when the Single is subscribed. Anything it throws inside
                // create reaches the subscriber as an error.
                Single.create<List<*>> { emitter ->
                    emitter.onSuccess(matchService.loadMatches(context, true, query).blockingGet())
                }.flatMap { matches ->
                    loadMatchRelatedArticles(
                        context,
                        allMatchesCardWrapper,
                        allMatchesFeedItemTeaser,
                        matches,
                        outputList
                    )
                }
            } ?: run {
                // With no matchdays, the card is dropped from the feed. The removal happens when
                // loadAllMatches is called, before anything subscribes.
                outputList.remove(allMatchesFeedItemTeaser)
                Single.just(outputList)
            }
        }
    }

    /**
     * For one-leg rounds the leg is null. getMatchesForRound is called directly inside create, and
     * its result is emitted as it is.
     */
    private fun loadMatchesForGivenRound(
        context: Application,
        allMatchesFeedItemTeaser: FeedItemTeaser,
        allMatchesCardWrapper: TmpAllMatcherCardWrapper,
        competitionId: String,
        outputList: ArrayList<FeedItemTeaser>
    ): Single<ArrayList<FeedItemTeaser>> {
        val roundTeaser = allMatchesCardWrapper.value.round
        val leg = allMatchesCardWrapper.value.leg?.let { it.number!! }
        return Single.create<List<*>> { emitter ->
            emitter.onSuccess(matchService.getMatchesForRound(context, competitionId, roundTeaser, leg))
        }.flatMap { matches ->
            loadMatchRelatedArticles(context, allMatchesCardWrapper, allMatchesFeedItemTeaser, matches, outputList)
        }
    }

    /**
     * Only MatchWrapper elements are sent to the editorial provider; other items in matches are
     * ignored. The loaded article list is not used here. This Single only makes the article load
     * finish, or fail, before outputList is emitted unchanged.
     */
    fun loadMatchRelatedArticles(
        context: Context,
        allMatchesCardWrapper: TmpAllMatcherCardWrapper,
        allMatchesFeedItemTeaser: FeedItemTeaser,
        matches: List<*>,
        outputList: ArrayList<FeedItemTeaser>
    ): Single<ArrayList<FeedItemTeaser>> {
        return Single.create<List<*>> { emitter ->
            emitter.onSuccess(eidosEditorialContentProvider.get().loadMatchRelatedArticles(context, matches.filterIsInstance<MatchWrapper>()).blockingGet())
        }.flatMap {
            Single.just(outputList)
        }
    }

    /**
     * The loaded matches are discarded, and the Single emits outputList unchanged once the load
     * completes.
     */
    fun loadMatchDetailData(
        context: Application,
        matchIds: List<String>,
        outputList: ArrayList<FeedItemTeaser>
    ): Single<ArrayList<FeedItemTeaser>> {
        // An empty id list skips the request and emits the list right away.
        if (matchIds.isEmpty()) {
            return Single.just(outputList)
        } else {
            val builder = MatchQuery.Builder()
            builder.matchIds = matchIds
            // The limit equals the number of ids. For example, three ids give limit 3, one result
            // per requested match.
            builder.limit(matchIds.size)
            val query = builder.build()
            return Single.create<List<*>> { emitter ->
                emitter.onSuccess(matchService.loadMatches(context, true, query).blockingGet())
            }.map {
                outputList
            }
        }
    }

    /**
     * Turns the form guide load into a single ResultWrapper. Success wraps the parent feed item,
     * and any thrown exception becomes a failure wrapper through toFailure, so this Observable
     * does not end with an error.
     */
    private fun loadFormGuide(
        formGuideTeaser: FormGuideTeaser,
        config: FormGuideUIConfig,
        feedItemTeaser: FeedItemTeaser
    ): Observable<ResultWrapper<FeedItemTeaser>> {
        return createSingle {
            // The fully qualified name points at the file-level function, which receives this
            // repository, the sub-card's teaser, the UI config and the parent item.
            com.bradara.ucl.rest.loadFormGuide(this@LegacyHomeFeedRepository, formGuideTeaser, config, feedItemTeaser)
            ResultWrapper<FeedItemTeaser>(feedItemTeaser)
        }.toObservable()
            .onErrorReturn { e ->
                ResultWrapper<FeedItemTeaser>(toFailure(e))
            }
    }

    /**
     * Runs the form guide, injuries and head-to-head steps in that fixed order, each only if a
     * matching sub-card exists. Whatever the steps emit, the chain ends by emitting a success
     * wrapper of the original teaser.
     */
    fun handleFeedItemSubCards(context: Context, feedItemTeaser: FeedItemTeaser): Observable<ResultWrapper<FeedItemTeaser>> {
        val subCards = feedItemTeaser.subCards
        // A null or empty sub-card list ends at once with a success wrapper, and no loading is
        // done.
        if (subCards.isNullOrEmpty()) {
            return Observable.just(ResultWrapper<FeedItemTeaser>(feedItemTeaser))
        } else {
            return Observable.just(feedItemTeaser).flatMap {
                subCards.find {
                    // Only the first sub-card of each type is handled; duplicates are ignored.
                    it.type == FeedItemTeaser.Type.FORM_GUIDE
                }?.let { formGuideSubCard ->
                    val formGuideTeaser = formGuideSubCard.teaser as FormGuideTeaser
                    loadFormGuide(formGuideTeaser, FormGuideUIConfig(addTopBottomMargin = true), feedItemTeaser)
                } ?: Observable.just(ResultWrapper<FeedItemTeaser>(feedItemTeaser))
            }.flatMap {
                subCards.find {
                    it.type == FeedItemTeaser.Type.INJURIES_AND_SUSPENSIONS
                }?.let { injuriesAndSuspensionsSubCard ->

                    val injuriesTeaser = injuriesAndSuspensionsSubCard.teaser as InjuriesTeaser
                    // The match id, followed by both team ids. The loaded lists become the teaser's
                    // injuries holder.
                    val awayTeamInjury = ApiClient.getInstance().playerStatus.loadInjuredOrSuspendedPlayers(injuriesTeaser.matchId, injuriesTeaser.homeTeam.id, injuriesTeaser.awayTeam.id)
                        .map { InjuriesHolderMapper(injuriesTeaser, feedItemTeaser)(it) as ResultWrapper<FeedItemTeaser> }

                    // Errors from the injuries request become a failure wrapper, so the next step
                    // still runs.
                    awayTeamInjury
                        .onErrorReturn { e -> ResultWrapper<FeedItemTeaser>(toFailure(e)) }
                        .toObservable()
                } ?: Observable.just(ResultWrapper<FeedItemTeaser>(feedItemTeaser))
            }.flatMap {
                subCards.find {
                    it.type == FeedItemTeaser.Type.HEAD_TO_HEAD
                }?.let { headToHeadSubCard ->
                    val headToHeadTeaser = headToHeadSubCard.teaser as HeadToHeadTeaser
                    // Head-to-head needs the parent item's teaser to be a MatchWrapper, because
                    // its competition id picks the statistics scope. Otherwise this step emits a
                    // ClassCastException failure instead of throwing.
                    val matchCardTeaser = feedItemTeaser.teaser as? MatchWrapper
                        ?: return@flatMap Observable.just(ResultWrapper<FeedItemTeaser>(toFailure(ClassCastException("Could not parse feedItemTeaser teaser as MatchWrapper model"))))
                    val config = HeadToHeadUiConfig(true, true, true)
                    // The competition ids come from the head-to-head contents configured for the
                    // match's competition, and they limit which competitions' statistics are
                    // loaded.
                    val competitionIds = SettingsHelper.getHeadToHeadContents(matchCardTeaser.competitionId).map { it.competitionId }
                    // The statistics and config are paired and then replaced by a wrapper of the
                    // parent item, so nothing from this load is kept in the emitted value.
                    TeamStatisticsRepository.loadTeamStatistics(
                        context,
                        headToHeadTeaser.homeTeam.id,
                        headToHeadTeaser.awayTeam.id,
                        competitionIds
                    ).map { statistics -> Pair(statistics, config) }
                        .map { ResultWrapper<FeedItemTeaser>(feedItemTeaser) }
                        .onErrorReturn { e -> ResultWrapper<FeedItemTeaser>(toFailure(e)) }
                        .toObservable()
                } ?: Observable.just(ResultWrapper<FeedItemTeaser>(feedItemTeaser))
            }.flatMap {
                // Replaces whatever the previous step emitted, including failure wrappers, with a
                // success wrapper of the original teaser.
                Observable.just(ResultWrapper<FeedItemTeaser>(feedItemTeaser))
            }.onErrorReturn {
                // Any error still raised in the chain, such as a failed `as` cast on a sub-card
                // teaser, also becomes a success wrapper of the original teaser.
                ResultWrapper<FeedItemTeaser>(feedItemTeaser)
            }
        }
    }

    companion object
}
