/*
 * Builds and publishes the player ranking screen state for one competition, then lets the screen
 * select tabs and filter the player list. Each favourite-team emission cancels the previous fetch
 * job and starts a new one. That fetch loads the full ranking and, at the same time, up to four
 * groups of short "custom" rankings that write into one shared synchronized list. After all of
 * them finish, handleRankingResults orders the sections, puts a custom rankings card after the
 * first three players, adds team data for the filters and emits UIState.Success. selectTab,
 * resetFilters, togglePosition and toggleTeam only build a new Success state from the current one,
 * and do nothing while the state is Loading.
 */
package com.bradara.feature.playerranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.country.datamodel.UserCountryDataModel
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.models.CustomPlayerRankingCard
import com.bradara.feature.playerranking.models.CustomPlayerRankingData
import com.bradara.feature.playerranking.models.CustomPlayerRankingsRequestWithTitle
import com.bradara.feature.playerranking.models.CustomPlayerRankingsWithTitle
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.models.PlayerRankingScreenInitData
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import com.bradara.feature.playerranking.models.SrpBannerCard
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType
import com.bradara.feature.playerranking.ui.custom.CustomRankingItem
import com.bradara.ucl.helper.preferences.FavTeamsObserver
import com.bradara.ucl.ui.playerranking.PlayerRankingSubscreenMapper
import com.bradara.ucl.ui.playerranking.PlayerRankingYourTeamsProvider
import com.bradara.uel.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import java.util.Collections
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The UI reads state. selectedTab is kept outside the state so that a refetch started by a
 * favourite-team change keeps the user's tab.
 */
class PlayerRankingScreenViewModel(
    private val subscreenMapper: PlayerRankingSubscreenMapper,
    private val favTeamsObserver: FavTeamsObserver,
    private val initData: PlayerRankingScreenInitData,
    private val userCountry: UserCountryDataModel?,
    private val yourTeamsProvider: PlayerRankingYourTeamsProvider,
    private val rankingRepository: PlayerRankingRepository,
    private val rsRepository: RSRepository,
    private val competitionRepository: CompetitionRepository,
    private val configuration: UefaCoreConfiguration,
) : IPlayerRankingScreenViewModel, ViewModel() {
    /**
     * Starts as Loading. In this class it is only ever replaced by Success values.
     */
    override val state = MutableStateFlow<UIState<PlayerRankingScreenState>>(UIState.Loading)
    /**
     * Job of the latest fetch, kept so the next favourite-team emission can cancel it before
     * starting another.
     */
    private var fetchJob: Job? = null
    /**
     * -1 means the user has not chosen a tab yet, so handleRankingResults falls back to the
     * Ranking subscreen's index.
     */
    var selectedTab = -1

    init {
        viewModelScope.launch {
            // Looks up the favourite team group by the first entry of the competition's gender. A
            // null result means no team section, and showFavouriteCard is set to true.
            favTeamsObserver.state.collect { favTeams ->
                fetchJob?.cancel()
                fetchJob = fetchRankings(favTeams[initData.competition.gender.first()])
            }
        }
    }

    /**
     * Returns the launched Job, and the caller keeps it in fetchJob.
     */
    private suspend fun fetchRankings(selectedFavouriteTeamGroup: TeamDataModel?) = viewModelScope.launch {
        // All four section jobs append to this list while they run, so it uses synchronized
        // access. toList() takes a copy after joinAll.
        val rankings = Collections.synchronizedList(mutableListOf<CustomPlayerRankingsWithTitle>())
        // The full ranking is requested at the same time as the custom sections and is only
        // awaited once they are done.
        val players = async {
            rankingRepository.loadRankingForGroup(competitionId = initData.competitionCode, seasonId = initData.seasonYear)
        }
        // Waits for every section job so that handleRankingResults never sees a partly filled
        // list. Each fetch* method returns the Job from its own launch.
        joinAll(
            fetchTeamRankings(selectedFavouriteTeamGroup, rankings),
            fetchCountryRankings(selectedFavouriteTeamGroup, rankings),
            fetchLeagueRankings(rankings),
            fetchFieldPisitionsRankings(rankings),
        )
        handleRankingResults(selectedFavouriteTeamGroup, players.await(), rankings.toList())
    }

    /**
     * Adds the favourite team's section at position 1, but only when a favourite group exists. It
     * passes the same 0 and 3 arguments as every other section request.
     */
    private fun fetchTeamRankings(
        selectedFavouriteTeamGroup: TeamDataModel?,
        rankings: MutableList<CustomPlayerRankingsWithTitle>,
    ) = viewModelScope.launch {
        selectedFavouriteTeamGroup?.let { favouriteTeam ->
            val ranking = async {
                val response = rankingRepository.getPlayerRanking(
                    initData.seasonYear,
                    initData.competitionCode,
                    0,
                    3,
                    teamId = favouriteTeam.id,
                )
                // A failed response gives null models. The section is still added, but
                // handleRankingResults drops it.
                if (response is NetworkResponse.Success) response.body else null
            }
            rankings += CustomPlayerRankingsWithTitle(
                1,
                ComposeStringBuilder(favouriteTeam.displayName),
                CustomPlayerRankingType.Team(
                    initData.seasonYear,
                    initData.competitionCode,
                    favouriteTeam.id,
                    favouriteTeam.displayName,
                ),
                ranking.await(),
            )
        }
    }

    /**
     * Adds the user's country section at position 2, but only when a user country is known.
     */
    private fun fetchCountryRankings(
        selectedFavouriteTeamGroup: TeamDataModel?,
        rankings: MutableList<CustomPlayerRankingsWithTitle>,
    ) = viewModelScope.launch {
        userCountry?.let { userCountry ->
            // A national team that is already the user's country is covered by the team ranking
            if (initData.competition.type == CompetitionType.NATIONAL && selectedFavouriteTeamGroup?.countryCode == userCountry.fifaCountryCode) {
                // Returns from the launch block, so no country section is added at all.
                return@launch
            }
            val ranking = async {
                val response = rankingRepository.getPlayerRanking(
                    initData.seasonYear,
                    initData.competitionCode,
                    0,
                    3,
                    countryCode = userCountry.fifaCountryCode,
                )
                if (response is NetworkResponse.Success) response.body else null
            }
            rankings += CustomPlayerRankingsWithTitle(
                2,
                ComposeStringBuilder(R.string.player_ranking_title_country, userCountry.countryName),
                CustomPlayerRankingType.Country(
                    seasonYear = initData.seasonYear,
                    competitionCode = initData.competitionCode,
                    countryCode = userCountry.fifaCountryCode,
                    countryName = userCountry.countryName,
                ),
                ranking.await(),
            )
        }
    }

    /**
     * Adds the domestic league section at position 3. This happens only for CLUB competitions and
     * only when the user's country has a FIFA code.
     */
    private fun fetchLeagueRankings(
        rankings: MutableList<CustomPlayerRankingsWithTitle>,
    ) = viewModelScope.launch {
        userCountry?.let { userCountry ->
            val countryCode = userCountry.fifaCountryCode ?: return@launch
            if (initData.competition.type == CompetitionType.CLUB) {
                // Started before the league name request, so the two network calls overlap even
                // though the name is awaited right away.
                val ranking = async {
                    val response = rankingRepository.getPlayerRanking(
                        initData.seasonYear,
                        initData.competitionCode,
                        0,
                        3,
                        leagueCountryCode = countryCode,
                    )
                    if (response is NetworkResponse.Success) response.body else null
                }
                val leagueName = async {
                    val response = rankingRepository.getLeagues(
                        "ADULT",
                        "LEAGUE",
                        0,
                        1,
                        "MALE",
                        countryCode,
                    )
                    // Uses the localized translation of the first league returned. It is null if
                    // the request fails or the list is empty, and the title then falls back to an
                    // empty string.
                    val leagues = if (response is NetworkResponse.Success) response.body else null
                    leagues?.firstOrNull()?.let {
                        LanguageHelper.getLocalizedStringMap(it.translations)
                    }
                }.await()
                rankings += CustomPlayerRankingsWithTitle(
                    3,
                    ComposeStringBuilder(leagueName ?: ""),
                    CustomPlayerRankingType.League(
                        seasonYear = initData.seasonYear,
                        competitionCode = initData.competitionCode,
                        countryCode = countryCode,
                    ),
                    ranking.await(),
                )
            }
        }
    }

    /**
     * Adds one section per PlayerFieldPosition value, in reverse declaration order, at positions
     * 4, 5, 6 and so on. For example, values A, B, C give C at 4, B at 5 and A at 6.
     */
    private fun fetchFieldPisitionsRankings(
        rankings: MutableList<CustomPlayerRankingsWithTitle>,
    ) = viewModelScope.launch {
        // mapIndexed starts every request before the second map converts each wrapper with
        // toResult. All sections are appended in a single call.
        rankings += PlayerFieldPosition.values().reversed().mapIndexed { index, position ->
            val request = async {
                val response = rankingRepository.getPlayerRanking(
                    initData.seasonYear,
                    initData.competitionCode,
                    0,
                    3,
                    fieldPosition = position.name,
                )
                if (response is NetworkResponse.Success) response.body else null
            }
            // Holds the unfinished Deferred, not the result, so the requests keep running while
            // the other positions are started.
            CustomPlayerRankingsRequestWithTitle(
                index + 4,
                ComposeStringBuilder(position.playerRankingTitle),
                CustomPlayerRankingType.FieldPosition(
                    initData.seasonYear,
                    initData.competitionCode,
                    position,
                ),
                request,
            )
        }.map {
            it.toResult()
        }
    }

    /**
     * Turns the collected sections and the full ranking into one mixed list of cards, then emits
     * it together with subscreens, filter data and the tab to show.
     */
    @Suppress("LongMethod")
    private suspend fun handleRankingResults(
        selectedFavouriteTeamGroup: TeamDataModel?,
        players: List<PlayerRanking>?,
        rankings: List<CustomPlayerRankingsWithTitle>,
    ) {
        val customPlayerRankings = mutableListOf<CustomPlayerRankingData>()
        // Sections are appended in the order they finish, so sorting by position gives a fixed
        // order: team, country, league, then field positions.
        rankings.sortedBy {
            it.position
        }.forEach {
            (it.models?.map { ranking ->
                CustomRankingItem(
                    PlayerRankingMapper.getPlayerImageUrl(ranking),
                    LanguageHelper.getLocalizedStringMap(ranking.player.shortNameMap)
                        ?: LanguageHelper.getLocalizedStringMap(ranking.player.nameMap).orEmpty(),
                    PlayerRankingMapper.buildClubLogoData(ranking, initData.logoUrlFormat),
                    ranking.player.team?.let { team ->
                        LanguageHelper.getLocalized(Validator.buildValidEnumMap(team.nameMap, Language::class.java))
                    }.orEmpty(),
                    LanguageHelper.getLocalized(
                        Validator.buildValidEnumMap(ranking.player.countryTranslations, Language::class.java),
                    ).orEmpty(),
                    ranking.rank.rankNumber.toString(),
                    ranking.rank.score?.roundToInt() ?: 0,
                )
            }?.let { items ->
                CustomPlayerRankingData(
                    type = it.playerRankingType,
                    titleStringBuilder = it.title,
                    items = items.toMutableList(),
                )
            })?.also {
                // A section whose request worked but returned no players is also left out.
                if (it.items.isNotEmpty()) {
                    customPlayerRankings += it
                }
            }
        }
        // Holds PlayerCard and other card types together. A null full ranking gives an empty list,
        // so the custom card is still shown.
        val result: MutableList<Any> =
            players?.map {
                with(PlayerRankingMapper) { it.toPlayerCard(initData.logoUrlFormat) }
            }?.toMutableList<Any>() ?: mutableListOf()
        // Puts the custom card after the third player. With 10 players it goes at index 3, with 2
        // players at index 2 (the end), and with none at index 0.
        val insertIndex = min(result.size, 3)
        result.add(
            insertIndex,
            CustomPlayerRankingCard(
                initData.competitionId,
                initData.competitionCode,
                showFavouriteCard = selectedFavouriteTeamGroup == null,
                data = customPlayerRankings,
            ),
        )
        // The banner goes in front of the custom rankings card
        initData.bannerConfig?.let { model ->
            result.add(insertIndex, SrpBannerCard(model))
        }

        val subscreens = subscreenMapper.mapToSubscreens(initData.competitionId)

        // Remote settings give the competitions linked to player ranking content. Their teams come
        // back as a pair: the first part fills activeTeams and the second fills knockedOutTeams.
        val competitionIds = rsRepository.getCompetitionsForContent(CoreContent.Type.PLAYER_RANKING, initData.competitionId)
            .map { it.competitionId }
        val (clubTeams, countryTeams) = competitionRepository.getTeamsForCompetitions(competitionIds)
        // indexOf returns -1 if the Ranking subscreen is missing from the mapped list.
        val currentTab = if (this.selectedTab == -1) {
            subscreens.indexOf(PlayerRankingSubscreen.Ranking)
        } else {
            this.selectedTab
        }
        // Used below to keep only those of the user's teams that appear in the competitions loaded
        // above.
        val teamIds = (countryTeams + clubTeams).map { team -> team.id }
        // filteredPlayers starts as the same full list, so any filtered view from before is
        // replaced on every fetch.
        state.emit(
            UIState.Success(
                PlayerRankingScreenState(
                    allPlayers = result,
                    filteredPlayers = result,
                    sponsorName = initData.sponsorName,
                    sponsorBarComponentData = initData.sponsorBarComponentData,
                    competitionId = initData.competitionId,
                    subscreens = subscreens,
                    filters = PlayerRankingFilterScreenState(
                        myTeams = yourTeamsProvider.getYourTeams(
                            competitionId = initData.competitionId,
                            url = initData.logoUrlFormat
                        ).filter {
                            teamIds.contains(it.teamId)
                        },
                        activeTeams = toTeamData(clubTeams),
                        knockedOutTeams = toTeamData(countryTeams),
                    ),
                    selectedTab = currentTab,
                    uefaCoreConfiguration = configuration,
                ),
            ),
        )
    }

    /**
     * Wraps each Team in an anonymous TeamData. teamCode takes the country code, and the logo is
     * built with the screen's logo URL format.
     */
    private fun toTeamData(list: List<Team>): ArrayList<TeamData> {
        return ArrayList(
            list.map { team ->
                object : TeamData {
                    override val teamCode: String? = team.countryCode

                    override val teamId: String? = team.id

                    override val name: String? = team.displayName

                    override val logoData: ClubLogoData = ClubLogoDataBuilder.buildDataModel(
                        team.logoUrl,
                        team.mediumLogoUrl,
                        team.bigLogoUrl,
                        team.countryCode,
                        initData.logoUrlFormat
                    )
                }
            },
        )
    }

    /**
     * Ignored while the state is not Success. The tab is stored in the emitted state and in
     * selectedTab, so later results keep it.
     */
    override fun selectTab(tab: Int) {
        viewModelScope.launch {
            if (state.value is UIState.Success) {
                selectedTab = tab
                val data = (state.value as UIState.Success<PlayerRankingScreenState>).data
                state.emit(
                    UIState.Success(
                        data.copy(
                            selectedTab = tab,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Clears both selections and restores the full list, including the custom card and banner. The
     * toggle methods keep only PlayerCard items.
     */
    override fun resetFilters() {
        // update may run the lambda again if another update happens at the same time, so the
        // lambda only builds new values and changes nothing shared.
        state.update { state ->
            if (state is UIState.Success) {
                val data = state.data
                val updatedFilters = data.filters.copy(
                    selectedPositions = mutableListOf(),
                    selectedTeams = mutableListOf(),
                )

                val filteredPlayers = data.allPlayers.toMutableList()

                UIState.Success(
                    data.copy(
                        filteredPlayers = filteredPlayers,
                        filters = updatedFilters,
                    ),
                )
            } else {
                state
            }
        }
    }

    /**
     * Adds the position if it is not selected and removes it if it is, using equality. It then
     * filters all players with the new positions and the current teams.
     */
    override fun togglePosition(positionData: PositionData) {
        state.update { state ->
            if (state is UIState.Success) {
                val data = state.data
                val updatedSelectedPositions = data.filters.selectedPositions.toMutableList().apply {
                    if (contains(positionData)) remove(positionData) else add(positionData)
                }
                val updatedFilters = data.filters.copy(selectedPositions = updatedSelectedPositions)

                // An empty selection lets every card pass that criterion. For example, with team T
                // selected and no positions, only cards whose teamId equals T's id remain. Only
                // PlayerCard items survive, even when both selections are empty.
                val filteredPlayers =
                    data.allPlayers.filterIsInstance<PlayerCard>().filter { card ->
                        val selectedTeamsFilter =
                            data.filters.selectedTeams.takeIf { it.isNotEmpty() }
                                ?.let { teams ->
                                    teams.map { it.teamId }.contains(card.data.teamId)
                                } ?: true

                        // A card matches when its primaryPosition equals the position field of any
                        // selected entry.
                        val positionsFilter = updatedSelectedPositions.takeIf { it.isNotEmpty() }
                            ?.let { positions ->
                                positions.map { it.position }.contains(card.data.primaryPosition)
                            } ?: true

                        selectedTeamsFilter && positionsFilter
                    }

                UIState.Success(
                    data.copy(
                        filteredPlayers = filteredPlayers,
                        filters = updatedFilters,
                    ),
                )
            } else {
                state
            }
        }
    }

    /**
     * Same as togglePosition with the roles swapped: it toggles the team, then filters with the
     * new teams and the current positions.
     */
    override fun toggleTeam(team: TeamData) {
        state.update { state ->
            if (state is UIState.Success) {
                val data = state.data
                val updatedSelectedTeams = data.filters.selectedTeams.toMutableList().apply {
                    if (contains(team)) remove(team) else add(team)
                }
                val updatedFilters = data.filters.copy(selectedTeams = updatedSelectedTeams)

                val filteredPlayers =
                    data.allPlayers.filterIsInstance<PlayerCard>().filter { card ->
                        val selectedTeamsFilter = updatedSelectedTeams.takeIf { it.isNotEmpty() }
                            ?.let { teams ->
                                teams.map { it.teamId }.contains(card.data.teamId)
                            } ?: true

                        // Uses the current position selection, so changing a team keeps the
                        // position filter already in place.
                        val positionsFilter =
                            data.filters.selectedPositions.takeIf { it.isNotEmpty() }
                                ?.let { positions ->
                                    positions.map { it.position }.contains(card.data.primaryPosition)
                                } ?: true

                        selectedTeamsFilter && positionsFilter
                    }

                UIState.Success(
                    data.copy(
                        filteredPlayers = filteredPlayers,
                        filters = updatedFilters,
                    ),
                )
            } else {
                state
            }
        }
    }

    companion object
}
