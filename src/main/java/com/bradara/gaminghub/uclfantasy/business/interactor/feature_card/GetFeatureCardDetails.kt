/*
 * Turns stored user state and server feeds into a stream of feature-card models for the UI.
 * Whenever the stored user or team info changes, it fetches card details for that user, loads the
 * player list (kept in `cachePlayers` unless `forceFetch` is set) and, in live scenarios, live
 * player points. It adds image URLs to the player details and then builds the `FeatureCard`
 * variant that `getCardToShow` picks from the user and card scenario codes. Fetch errors are sent
 * downstream as `UseCaseResult.Failure` rather than thrown.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.feature_card

import com.bradara.gaminghub.uclfantasy.business.EndpointManager
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubAuthManager
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.repository.CardRepository
import com.bradara.gaminghub.uclfantasy.business.data.repository.FeedRepository
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper
import com.bradara.gaminghub.uclfantasy.business.data.source.FixtureDataSource
import com.bradara.gaminghub.uclfantasy.business.domain.User
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.CardType
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.getCardToShow
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.UserScenarioCode
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.gaminghub.uclfantasy.business.domain.feature_card.detail.CardDetail
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.ScenarioCodeEnum
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.gaminghub.uclfantasy.business.interactor.common.UseCaseResult
import com.bradara.gaminghub.uclfantasy.business.utils.ResourceNew
import com.bradara.gaminghub.uclfantasy.framework.Logger
import com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.new_.common.getSuggestedPlayer

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class GetFeatureCardDetails @Inject constructor(
    private val cardRepository: CardRepository,
    private val feedRepository: FeedRepository,
    private val preferenceManager: PreferenceManager,
    private val apiHelper: ApiHelper,
    private val fixtureDataSource: FixtureDataSource,
    private val endpointManager: EndpointManager
) {
    /**
     * Player list shared across emissions and across calls to `invoke` on this instance; it is
     * refetched only when empty or when `forceFetch` is true, so the matchDay in its URL comes
     * from the card detail of the emission that filled it.
     */
    private var cachePlayers: List<Player> = listOf();

    /**
     * Returns a cold flow: no preference reads or network calls happen until a collector
     * subscribes, and each collector runs its own pipeline.
     */
    suspend operator fun invoke(
        config: FeatureCardConfig,
        forceFetch:Boolean
    ): Flow<UseCaseResult<FeatureCard>> {
        // `channelFlow` is used so `send` can be called from inside the nested `collect` on the
        // combined preference flows.
        return channelFlow {
            val userFlow = preferenceManager.getUser()
            val userTeamInfoFlow = preferenceManager.getUserTeamInfo()

            // Emits whenever either stored value changes, and `distinctUntilChanged` drops equal
            // pairs. Only the user is passed to the fetch, but a change in team info alone still
            // triggers a full refetch and rebuild.
            combine(userFlow, userTeamInfoFlow) { user, userTeamInfo ->
                Pair(user, userTeamInfo)
            }.distinctUntilChanged().collect { (user, _) ->
                when (val cardDetails = fetchCardDetails(user)) {
                    is ResourceNew.Error -> {
                        // The error or its message may be null, so the failure can carry a null
                        // message.
                        send(UseCaseResult.Failure(cardDetails.error?.message))
                    }

                    is ResourceNew.Success -> {
                        val cardDetail = cardDetails.data
                        // With `forceFetch` true, every emission refetches the player list, not
                        // just the first.
                        if(cachePlayers.isEmpty() || forceFetch){
                            Logger.i("Fetching players from server");
                            // A null card detail leaves the cache empty, so the next emission
                            // tries the player fetch again.
                            cachePlayers = cardDetail?.fetchPlayers(config) ?: listOf()
                        }

                        val players = cachePlayers

                        // Sends a failure for this emission only; the collect keeps running and
                        // later preference changes are still processed.
                        if (cardDetail == null || players.isEmpty()) {
                            send(UseCaseResult.Failure(cardDetails.error?.message))
                            return@collect
                        }

                        // Live points are requested only in live scenarios (see `isLive`);
                        // otherwise the card is built with null live points.
                        val livePlayerPoints =
                            when (isLive(cardDetail.utCode.orEmpty(), cardDetail.trCode.orEmpty())) {
                                true -> fetchLivePlayerPoints()
                                else -> null
                            }

                        // Replaces each player detail with a copy carrying jersey and photo URLs
                        // before the details are mapped to `FCPlayer`s.
                        val finalCardDetail = cardDetail.run {
                            copy(playerDetails = this.getPlayers(config))
                        }

                        // Reads the latest stored values again with `first()` instead of using the
                        // collected pair, so the card reflects whatever is stored after the
                        // suspending fetches above.
                        val userForFeatureCard = preferenceManager.getUser().first()
                        val userTeamInfoForFeatureCard =
                            preferenceManager.getUserTeamInfo().first()
                        send(
                            UseCaseResult.Success(
                                finalCardDetail.getFeatureCard(
                                    config,
                                    livePlayerPoints,
                                    userForFeatureCard,
                                    userTeamInfoForFeatureCard,
                                    players
                                )
                            )
                        )
                    }

                    else -> {
                        // No Op
                    }
                }
            }
        }
    }


    private suspend fun CardDetail.getFeatureCard(
        config: FeatureCardConfig,
        livePlayerPoints: LivePlayerPoints?,
        user: User?,
        userTeamInfo: UserTeamInfo?,
        players:List<Player>
    ): FeatureCard {
        // One `FCPlayer` per player detail, with the name and some extra fields taken from the
        // fetched player list.
        val fcPlayers = players.mapToFCPlayers(playerDetails.orEmpty())
        // A null team info or team counts as size 0, meaning no team created.
        val teamAppearSize = userTeamInfo?.team?.size ?: 0
        val isTeamCreated = teamAppearSize > 0
        // `toString()` on a null code gives the text "null", which is what `getCardToShow` then
        // receives. This uses `utCodeNew`, while `isLive` uses `utCode`.
        val cardType = getCardToShow(
            userScenario = this.utCodeNew.toString(),
            cardScenario = this.trCode.toString()
        )

        Logger.i("CARD:" + cardType.toString())

        when (cardType) {
            CardType.CREATE_TEAM -> {
                // True only on matchDay 1 and gameDay 1 while the matchday is unlocked. For
                // example, matchDay=1, gameDay=1 and mdIsLckd=0 give isDeadlineNotExpired=false.
                // Null matchDay or gameDay become 0, so the user is not excluded.
                val isExcludedUser =
                    ((this.matchDay ?: 0) == 1 &&
                            (this.gameDay ?: 0) == 1 &&
                            this.mdIsLckd == 0)

                return FeatureCard.CreateTeam(
                    uefaCardBackground = config.getUefaCardBackground(
                        config.cardImageName?.get(
                            "CREATE_TEAM"
                        ).orEmpty()
                    ),
                    isTeamCreated = isTeamCreated,
                    isReturningUser = this.isReturningUser == 1,
                    teamCreationEndDateTime = this.deadLineDateLocalWithOffset.orEmpty(),
                    isDeadlineNotExpired = !isExcludedUser
                )
            }

            CardType.MANAGE_TEAM -> {
                return createManageTeamCard(fcPlayers)
            }

            CardType.SUBSTITUTION -> {
                // Default matchDay is 1 when the card detail has none.
                val suggestedPlayers = fcPlayers.getSuggestedPlayer()
                return FeatureCard.Substitution(
                    this.matchDay ?: 1,
                    this.deadLineDateLocalWithOffset.orEmpty(),
                    suggestedPlayers
                )
            }

            CardType.TOP_PERFORMER -> {
                // Sorts by points in descending order, with ties broken by higher price. For
                // points 10/10/8 with prices 7.5/9.0/6.0, the 9.0 player comes first.
                val topPerformingPlayers = fcPlayers.sortedWith(
                    compareByDescending<FCPlayer> { it.points }.thenByDescending { it.price }
                )
                return FeatureCard.TopPerformer(
                    topPerformingPlayers.take(3),
                    this.ptGameday ?: 1
                )
            }

            CardType.END_OF_SEASON -> {
                return FeatureCard.EndOfSeasonCard
            }

            CardType.LIVE_POINTS -> {
                // A null matchDay skips the fixture lookup, which leaves isGameDayCompleted false.
                val fixture = this.matchDay?.let { fixtureDataSource.getFixture(it) }

                // Without a fixture or its matches the game day counts as not completed
                val isGameDayCompleted = fixture?.match
                    ?.filter { it.gdId == this.gameDay.toString() }
                    ?.takeIf { it.isNotEmpty() }
                    ?.all {
                        // Each match of the current game day must have a live score entry with
                        // status POST. A missing entry counts as not finished. For example, if one
                        // match is POST and the other has no entry, the result is false. `takeIf`
                        // keeps an empty match list from passing `all` as true.
                        livePlayerPoints?.scores?.get(it.mId.toString())?.let { matchInfo ->
                            return@all matchInfo.status == LiveScoringStateEnum.POST.id
                        } ?: false
                    } ?: false

                // Keeps only starters (benchPosition 0) that have an entry in totalPoints. With
                // null live points, no player passes and the list is empty.
                val filterNonBenchedPlayer = fcPlayers.filter {
                    livePlayerPoints?.totalPoints?.get(it.id)
                        .let { points -> points != null } && it.benchPosition == 0
                }
                val result =
                    filterNonBenchedPlayer.map { player -> player.injectLivePlayerScore(livePlayerPoints) }

                // The card counts as having a live game day while points are being calculated or
                // once every match of the game day is finished.
                val hasLiveGameDay = this.trCode == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value ||
                        isGameDayCompleted

                // Players are ordered by live points, highest first.
                return FeatureCard.LivePoints(
                    config.getUefaCardBackground(config.cardImageName?.get("NO_LIVE_PLAYER").orEmpty()),
                    this.matchDay ?: 1,
                    result.sortedByDescending { it.livePlayerPoint },
                    hasLiveGameDay
                )
            }

            CardType.LIVE_CREATE_TEAM -> {
                // Both a stored user and an active session are needed to count as logged in.
                val isLoggedIn = user != null && FantasyGamingHubAuthManager.isLoggedIn()
                // Changes are offered only when the matchday lock flag is 1 and the user is logged
                // in.
                val changesAvailable = this.mdIsLckd == 1 && isLoggedIn
                return FeatureCard.LiveCreateTeam(
                    uefaCardBackground = config.getUefaCardBackground(
                        config.cardImageName?.get(
                            "LIVE_CREATE_TEAM"
                        ).orEmpty()
                    ),
                    isTeamCreated = isTeamCreated,
                    isReturningUser = this.isReturningUser == 1,
                    changesAvailable = changesAvailable,
                    teamUpdateDeadline = this.deadLineDateLocalWithOffset.orEmpty()
                )

            }

            CardType.MATCH_DAY_SCORE -> {
                // Top three starters by points, with ties broken by price as in the top performer
                // card.
                val sortedPlayerList = fcPlayers
                    .filter { it.benchPosition == 0 }
                    .sortedWith(compareByDescending<FCPlayer> { it.points }.thenByDescending { it.price })
                    .take(3)
                // Needs three starters with non-zero points. For example, starters with 12, 6 and
                // 0 points fall back to the manage-team card, as does a squad with only two
                // starters.
                if(sortedPlayerList.size >= 3 && !sortedPlayerList.any{it.points == 0}){
                    return FeatureCard.MatchDayScore(
                        matchDay = this.matchDay ?: 1,
                        gameDayPoints = this.gdPoints?.toInt() ?: 0,
                        gameDayId = this.isFixturePtCardGDID ?: this.matchDay ?: 1,
                        ptGameday = this.ptGameday,
                        topScorers = sortedPlayerList
                    )
                } else {
                    return createManageTeamCard(fcPlayers)
                }

            }

            CardType.FIXTURE_ANNOUNCED -> {
                return FeatureCard.FixtureAnnounced(
                    this.matchDay ?: 1,
                    config.getUefaCardBackground(
                        config.cardImageName?.get("FIXTURE_ANNOUNCED").orEmpty()
                    )
                )
            }

            // The final card uses the "SQUAD_ANNOUNCED" background key.
            CardType.FINAL_CARD -> {
                return FeatureCard.FinalCard(
                    this.matchDay ?: 1,
                    config.getUefaCardBackground(
                        config.cardImageName?.get("SQUAD_ANNOUNCED").orEmpty()
                    )
                )
            }
        }
    }

    /**
     * Lists players whose status marks them unavailable, grouped in a fixed priority order, and
     * picks the captain.
     */
    private fun CardDetail.createManageTeamCard(fcPlayers: List<FCPlayer>): FeatureCard.ManageTeam {
        val playerStatusList = listOf(
            PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD,
            PlayerStatusEnum.ELIMINATED,
            PlayerStatusEnum.SUSPENDED,
            PlayerStatusEnum.INJURED,
            PlayerStatusEnum.DOUBT_FULL
        )

        // Get information about all unavailable players
        val unavailablePlayers = fcPlayers.filter {
            // SENT_OFF players are counted in this list but not in `playerStatusList`. So they
            // appear in totalUnavailablePlayers but not in playerList.
            it.playerStatus in listOf(
                PlayerStatusEnum.INJURED,
                PlayerStatusEnum.SUSPENDED,
                PlayerStatusEnum.ELIMINATED,
                PlayerStatusEnum.DOUBT_FULL,
                PlayerStatusEnum.NOT_REGISTERED_IN_SQUAD,
                PlayerStatusEnum.SENT_OFF
            )
        }

        // Grouping keeps each player's original order within a status.
        val playerStatusMap = unavailablePlayers.groupBy { it.playerStatus }

        // Order unavailable players by the statuses in playerStatusList
        val maxUnavailablePlayerList = mutableListOf<FCPlayer>()
        // Concatenates the groups in `playerStatusList` order. For example, an injured player and
        // an unregistered player end up as [unregistered, injured].
        playerStatusList.forEach { status ->
            maxUnavailablePlayerList += playerStatusMap[status].orEmpty()
        }

        // The matchDay default here is 0, unlike the 1 used by the other cards. The captain is
        // null when no player has isCaptain 1.
        return FeatureCard.ManageTeam(
            matchDay = this.matchDay ?: 0,
            playerList = maxUnavailablePlayerList,
            totalUnavailablePlayers = unavailablePlayers,
            deadlineTime = this.deadLineDateLocalWithOffset.orEmpty(),
            captainPlayer = fcPlayers.firstOrNull { it.isCaptain == 1 }
        )
    }

    private suspend fun fetchCardDetails(
        user: User?
    ): ResourceNew<CardDetail?> {
        return withContext(Dispatchers.Default) {
            // Without a stored user, the request uses the id "0". The utId and trId arguments are
            // always "1".
            val gigyaID = user?.gigyaId ?: "0"
            cardRepository.getCardDetails(
                utId = "1",
                trId = "1",
                userId = gigyaID
            )
        }
    }

    private suspend fun CardDetail.fetchPlayers(config: FeatureCardConfig): List<Player> {
        return withContext(Dispatchers.Default) {
            // The template placeholders are replaced first and the "services/feeds/" prefix is
            // then prepended. A null matchDay is written into the path as "null".
            val urlString = config.playerUrl ?: "players/players_{{tourId}}_{{lang}}_{{matchdayId}}.json?v=5.2"
            val playerUrl =  "services/feeds/"+ urlString
                .replace("{{tourId}}", config.TOURID.toString())
                .replace("{{lang}}", FantasyGamingHubConstant.languageCode)
                .replace("{{matchdayId}}", this@fetchPlayers.matchDay.toString())

            // A null response becomes an empty list, which makes `invoke` send a failure.
            apiHelper.getPlayers(playerUrl) ?: listOf()
        }
    }


    private suspend fun fetchLivePlayerPoints(): LivePlayerPoints? {
        return withContext(Dispatchers.Default) {
            // Takes only the first emission of the feed flow; the result is null when that
            // emission has no data.
            val livePlayerPoints = feedRepository.getLivePlayerPoints(
                endpointManager.featureCardLivePlayerPoints

            ).first()
            livePlayerPoints?.data
        }
    }

    private fun FeatureCardConfig.getUefaCardBackground(type: String): String {
        // A null background template yields an empty string; otherwise "{{backgroundType}}" is
        // replaced with the given key.
        return (this.uefaGHCardBackground?.replace("{{backgroundType}}", type).orEmpty()).also {
            Logger.i("uefaCardBackground:${it}")
        }
    }

    /**
     * The output follows the order of `players` (the card's player details), not the receiver
     * list. A detail with no matching fetched player gets an empty name and zero defaults for the
     * fields that come from the fetched player.
     */
    private fun List<Player>.mapToFCPlayers(players: List<PlayerDetail>): List<FCPlayer> {
        val playerIds = players.map { it.playerid.toString() }
        // Narrows the fetched list to the card's player ids before the per-detail lookup below.
        val filterPlayers = this.filter { playerIds.contains(it.id) }
        return players.map { playerDetail ->
            val player = filterPlayers.firstOrNull { playerDetail.playerid.toString() == it.id }
            val playerName = player?.PDName.orEmpty()
            // Captain points are doubled; for example, 7 overall points for a captain become 14.
            // Missing points count as 0.
            val points = (playerDetail.overallpoints ?: 0).run {
                if (playerDetail.iscaptain == 1) this * 2 else this
            }
            FCPlayer(
                id = playerDetail.playerid.toString(),
                teamId = playerDetail.tid.toString(),
                skill = playerDetail.skill ?: 0,
                displayName = playerName,
                isTeamPlayed = player?.teamPlayed ?: 0,
                points = points,
                benchPosition = playerDetail.benchposition ?: 0,
                isCaptain = playerDetail.iscaptain ?: 0,
                playerImageUrl = playerDetail.playerImageUrl.orEmpty(),
                jerseyUrl = playerDetail.jerseyUrl.orEmpty(),
                playerStatus = playerDetail.playerStatus ?: PlayerStatusEnum.UNKNOWN,
                bestValue = player?.avgPlayerValue ?: 0.0,
                isRedCard = player?.RC ?: 0,
                autoSubsFlag = playerDetail.autoSubsFlag ?: -1,
                price = playerDetail.playervalue ?: 0.0,
            )
        }
    }

    private fun CardDetail.getPlayers(
        config: FeatureCardConfig
    ): List<PlayerDetail> {
        // A card detail with no player details yields an empty list.
        return this.playerDetails?.map { playerDetail ->
            val imageUrl = if (playerDetail.skill != Skill.GOALKEEPER.id) {
                config.playerCardJerseyImgUrl?.replace(
                    "{{lang}}",
                    FantasyGamingHubConstant.languageCode
                )?.replace(
                    "{{TID}}",
                    playerDetail.tid.toString()
                )
            } else {
                config.gkJerseyImgUrl?.replace("{{lang}}", FantasyGamingHubConstant.languageCode)
                    ?.replace(
                        "{{TID}}",
                        playerDetail.tid.toString()
                    )
            }
            // The photo URL is the popup image endpoint, the player id, ".jpg?v=" and the players
            // image version, joined by string concatenation.
            val playerImageSuffix = config.ENDPOINTPLAYERPOPUPIMAGE + playerDetail.playerid + ".jpg?v=" + config.imgVersions?.players
            playerDetail.copy(jerseyUrl = imageUrl, playerImageUrl = playerImageSuffix)
        } ?: listOf()
    }


    /**
     * Live only when the user code is LIVE and the card code is either LIVE or
     * POINTS_BEING_CALCULATED. Empty codes passed in for nulls never match.
     */
    private fun isLive(utCode: String, trCode: String): Boolean {
        return utCode == UserScenarioCode.LIVE.value &&
                (trCode == ScenarioCodeEnum.LIVE.value || (trCode) == ScenarioCodeEnum.POINTS_BEING_CALCULATED.value)
    }
}
