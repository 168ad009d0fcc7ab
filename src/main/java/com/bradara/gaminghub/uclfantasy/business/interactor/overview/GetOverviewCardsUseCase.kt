/*
 * Builds the overview screen's card list for the stored user and streams it as a Flow of results.
 * invoke collects each distinct user, fetches that user's gamer card on the IO dispatcher, builds
 * the cards once from one-off reads of live points, card version, notification visibility and
 * fixtures, and emits them at once. It then loads season stats and player-of-the-match lists in
 * parallel, only when the config's home cards for the card's trCode ask for them. It keeps them in
 * fields and starts a child job that rebuilds and re-emits the list whenever live points, card
 * version or notification visibility change. A failed fetch or a new successful fetch cancels the
 * job held in observeAndUpdateCardJob before anything else.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.overview

import com.bradara.gaminghub.uclfantasy.business.FantasyRelativeTimeFormatter
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.gaminghub.uclfantasy.business.domain.User
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.isMatchDayPosted
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.overview.Card
import com.bradara.gaminghub.uclfantasy.business.domain.overview.GamerCardStringToOverviewCards
import com.bradara.gaminghub.uclfantasy.business.domain.overview.OverviewCardTypeEnum
import com.bradara.gaminghub.uclfantasy.business.domain.overview.toHomeCardTypeEnum
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.business.utils.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetOverviewCardsUseCase @Inject constructor(
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val gameplayRepository: GameplayRepository,
    private val dismissibleCardPrefManager: DismissibleCardPrefManager,
    private val fixtureCacheDataSource: FixtureCacheDataSource,
    private val feedRepository: FeedRepository,
    private val relativeTimeFormatter: FantasyRelativeTimeFormatter
) {

    /**
     * Outcome of one gamer card fetch; Failed covers both an error resource and a resource with no
     * data.
     */
    sealed class InternalGamerCardFetchResult {
        data class Success(val gamerCard: GamerCard) : InternalGamerCardFetchResult()
        object Failed : InternalGamerCardFetchResult()
    }

    /**
     * Emitted by invoke; Success carries the source gamer card together with the cards built from
     * it.
     */
    sealed class UseCaseResult {
        data class Success(val gamerCard: GamerCard, val cards: List<Card>) : UseCaseResult()
        object Failed : UseCaseResult()
    }


    companion object {
        private const val TAG = "GetOverviewListUseCase"
    }

    /**
     * Handle to the latest observer coroutine; it is cancelled on a failed fetch and replaced
     * after each successful one.
     */
    internal var observeAndUpdateCardJob: Job? = null

    // Version of the first visible dismissible card, or an empty version when there is none
    private val cardVersion: Flow<String> = store.config?.let { config ->
        config.dismissibleCards?.find { it.isVisible == true }?.persistKey?.let {
            // A null stored version becomes "" so the combined flow always gets a string; with no
            // config, no visible dismissible card or no persistKey, the fallback emits "" once.
            dismissibleCardPrefManager.getDismissCardVersion(it).map { version -> version ?: "" }
        }
    } ?: flow { emit("") }

    /**
     * Kept from the last successful fetch and used in the first build for the next user, so that
     * build sees the previous lists, or empty lists before any fetch.
     */
    private var _mStats : List<SeasonStats>? = null
    private var _mPOTMList : List<POTMPlayer>?= null

    /**
     * Takes the first emission from getGameCard that is not Loading; a null user passes the string
     * "null" as the social id, by Kotlin's toString on a null receiver.
     */
    private suspend fun fetchOverviewCardData(user: User?): InternalGamerCardFetchResult {
        return withContext(Dispatchers.IO) {
            val resource = gameplayRepository.getGameCard(
                "1",
                "1",
                user?.socialId.toString(),
                FantasyGamingHubConstant.getLanguageCode()
            ).firstOrNull { it !is Resource.Loading }
            // An error maps to Failed; a flow that ends without a non-Loading value leaves
            // resource null and also reaches Failed below.
            if (resource is Resource.Error) {
                return@withContext InternalGamerCardFetchResult.Failed
            }
            val card = resource?.data
            if (card != null) return@withContext InternalGamerCardFetchResult.Success(card)
            return@withContext InternalGamerCardFetchResult.Failed
        }
    }

    /**
     * Launched in the channelFlow's scope, so it ends when the collector stops; combine emits
     * nothing until all three sources have emitted at least once.
     */
    private fun ProducerScope<UseCaseResult>.observeAndUpdateGamerCard(
        card: GamerCard,
        potmByMD: List<POTMPlayer>,
        seasonStats: List<SeasonStats>,
        sponsor: Sponsor?
    ) = launch {
        combine(
            preferenceManager.getLivePlayerPoint(), cardVersion, store.isNotificationCardVisible
        ) { livePlayerPoints, version, isNotificationVisible ->
            CombineData(livePlayerPoints, version, isNotificationVisible)
        }.collect { combineData ->
            val newList  = withContext(Dispatchers.Default){
                // Fixtures are re-read on every update, an empty list when the cache has none; a
                // null matchDay is passed on as -1.
                val gameplayFixtures = fixtureCacheDataSource.getAllFixtures().firstOrNull() ?: emptyList()
                return@withContext GamerCardStringToOverviewCards.toList(
                    store = store,
                    gamerCard = card,
                    livePlayerPoints = combineData.livePlayerPoints,
                    sponsor = sponsor,
                    dismissibleCardVersion = combineData.cardVersion,
                    seasonStats = seasonStats,
                    potmPlayerList = potmByMD,
                    isNotificationEnabled = combineData.isNotificationCardVisible,
                    showTimeLeftForCalculation = gameplayFixtures.isMatchDayPosted(selectedFixtureId = card.matchDay?:-1,livePlayerPoints =  combineData.livePlayerPoints),
                    user = store.user,
                    relativeTimeFormatter = relativeTimeFormatter
                )
            }
            // send suspends while the channel is full, which holds back the next combined value.
            send(UseCaseResult.Success(card, newList))
        }
    }

    /**
     * Bundles the three observed values handed from combine to collect.
     */
    data class CombineData(
        val livePlayerPoints: LivePlayerPoints?,
        val cardVersion: String,
        val isNotificationCardVisible: Boolean
    )

    /**
     * Each collection starts its own channelFlow, but all of them share observeAndUpdateCardJob
     * and the cached stats fields on this instance.
     */
    operator fun invoke(): Flow<UseCaseResult> =
        channelFlow {
            val config = store.config
            /**
             * The user is collected in a child coroutine, so the channelFlow stays open while
             * users keep arriving.
             */
            launch {
                preferenceManager.getUser().distinctUntilChanged().collect { user ->
                    if (config == null) {
                        send(UseCaseResult.Failed)
                        return@collect
                    }
                    val livePlayerPoints: LivePlayerPoints? = preferenceManager.getLivePlayerPoint().firstOrNull()
                    val version = cardVersion.firstOrNull() ?: ""
                    val sponsor = store.sponsor
                    when (val fetchResponse = fetchOverviewCardData(user)) {
                        is InternalGamerCardFetchResult.Failed -> {
                            // Stops the old observer so it cannot send Success for an earlier card
                            // after this Failed.
                            observeAndUpdateCardJob?.cancel()
                            send(UseCaseResult.Failed)
                        }
                        is InternalGamerCardFetchResult.Success -> {
                            val gamerCard = fetchResponse.gamerCard
                            // The first build uses one-off snapshots, so the screen gets a list
                            // before the stats requests run.
                            val gamerCardList = withContext(Dispatchers.Default) {
                                GamerCardStringToOverviewCards.toList(
                                    store = store,
                                    gamerCard = gamerCard,
                                    livePlayerPoints = livePlayerPoints,
                                    sponsor = sponsor,
                                    dismissibleCardVersion = version,
                                    seasonStats = _mStats ?: emptyList(),
                                    potmPlayerList = _mPOTMList ?: emptyList(),
                                    user = user,
                                    isNotificationEnabled = store.isNotificationCardVisible.firstOrNull() ?: false,
                                    showTimeLeftForCalculation = (fixtureCacheDataSource.getAllFixtures().firstOrNull() ?: emptyList()).isMatchDayPosted(selectedFixtureId = gamerCard.matchDay?:-1, livePlayerPoints = livePlayerPoints),
                                    relativeTimeFormatter = relativeTimeFormatter
                                )
                            }
                            send(UseCaseResult.Success(gamerCard, gamerCardList))

                            // scenarioCode maps the card's trCode to a key into cardList, and
                            // entries that toHomeCardTypeEnum cannot map are dropped. A missing
                            // link at any step yields an empty list, so no feed request is made;
                            // if only SEASON_STATS maps, only stats are fetched.
                            val homeCardTypes = config.homeCards?.run {
                                scenarioCode?.get(gamerCard.trCode)?.let { key -> cardList?.get(key) }
                            }?.mapNotNull { it.toHomeCardTypeEnum() } ?: emptyList()

                            // Both requests run as async children of the channelFlow; a null data
                            // field becomes an empty list.
                            val deferredStats: Deferred<List<SeasonStats>>? = if (OverviewCardTypeEnum.SEASON_STATS in homeCardTypes) async {
                                feedRepository.getSeasonStats(
                                    config.TOURID.toString(),
                                    FantasyGamingHubConstant.getLanguageCode()
                                ).data ?: emptyList()
                            } else null
                            val deferredPOTMByMD: Deferred<List<POTMPlayer>>? = if (OverviewCardTypeEnum.PLAYER_OF_THE_MATCH in homeCardTypes) async {
                                // A null pointCalGamedayId requests match day 1.
                                feedRepository.getPlayerOfTheMatchByMD(
                                    config.TOURID.toString(),
                                    md = gamerCard.pointCalGamedayId?:1,
                                    FantasyGamingHubConstant.getLanguageCode()
                                ).data ?: emptyList()
                            } else null

                            // Requests that were not started give empty lists, which replace the
                            // lists from any earlier fetch.
                            _mStats = deferredStats?.await() ?: emptyList()
                            _mPOTMList = deferredPOTMByMD?.await() ?: emptyList()

                            // The previous observer is cancelled first, so only the observer for
                            // the newest card keeps rebuilding and sending.
                            observeAndUpdateCardJob?.cancel()
                            observeAndUpdateCardJob = observeAndUpdateGamerCard(
                                card = gamerCard,
                                potmByMD = _mPOTMList?: emptyList(),
                                seasonStats =  _mStats ?: emptyList(),
                                sponsor = sponsor,
                            )
                        }
                    }
                }
            }
        }
}
