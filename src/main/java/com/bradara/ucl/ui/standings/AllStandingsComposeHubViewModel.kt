/*
 * Builds the UI state for a standings screen that covers several competitions. refresh loads every
 * group through the standings service, attaches suspension notices, splits each competition into
 * one page per competition phase, can put an "all" page first, and emits the result into uiState.
 * Live updates arrive through the StandingsProvider.Listener callback, which patches matching team
 * rows in the pages already shown. The view model registers as a listener when it is built and
 * unregisters in onCleared, which also disposes the load subscription. setCompetitionTheme has to
 * run before a load succeeds, because the success path reads competitionThemeFactory.
 */
package com.bradara.ucl.ui.standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.competition.CompetitionFilterModel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.service.StandingsService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.LeagueDataModel
import com.bradara.feature.common.datamodels.suspended.SuspendedTeamInfo
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.match.api.model.Group
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.presentation.all.IAllStandingsComposeHubViewModel
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class AllStandingsComposeHubViewModel @Inject constructor(
    private val dataBuilder: AllStandingsDataBuilder,
    private val themeProvider: ThemeProvider,
    private val coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val settingsHelper: SettingsHelperV2,
    private val standingsProvider: StandingsProvider,
    private val standingsService: StandingsService,
    preferences: Preferences
) : ViewModel(), IAllStandingsComposeHubViewModel, StandingsProvider.Listener {

    /**
     * Assigned only through setCompetitionTheme; reading it while unassigned throws
     * UninitializedPropertyAccessException, and the success handler of refresh reads it every
     * time.
     */
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * Collects every refresh subscription so that onCleared can dispose them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built once at construction, so favourite teams or the ranking setting changed later are not
     * picked up by this instance; null favourite ids are dropped.
     */
    private val config = GroupStandingsDataModelConfig(
        favouriteTeamIds = preferences.getFavouriteTeamIds().filterNotNull(),
        displayRanking = settingsHelper.shouldDisplayStandingsRanking(),
        topRightLinkAction = GroupStandingsDataModelConfig.TopRightLinkAction.GROUP_DETAILS
    )

    init {
        // From here on onStandingsChanged can be called; the registration is undone in onCleared.
        standingsProvider.listeners.add(this)
    }

    /**
     * Starts with no pages, so a live update that arrives before the first refresh maps over empty
     * lists and changes nothing.
     */
    override val uiState: MutableStateFlow<AllStandingsDataModel> = MutableStateFlow(AllStandingsDataModel())

    override fun setCompetitionTheme(competitionThemeFactory: CompetitionTheme.Factory) {
        this.competitionThemeFactory = competitionThemeFactory
    }

    override fun onStandingsChanged(
        standings: GroupStandingsWithFormGuide
    ) {
        // Runs off the main thread; update retries its lambda if another emission, such as a
        // refresh result, changes the value in between, so the patch is always applied to the
        // latest pages.
        viewModelScope.launch(Dispatchers.Default) {
            uiState.update { current ->
                val newPages = current.pages.map { pageUiModel ->
                    val newData = pageUiModel.data.map { groupUiModel ->
                        if (groupUiModel.groupId == standings.group.id) {
                            // Only the group whose id matches the update is rebuilt, on every page
                            // where it appears, including the "all" page; for example, an update
                            // for group 7 with items for teams 10 and 12 refreshes those two rows,
                            // and other rows stay as they were.
                            val newStandings = groupUiModel.standings.map { team: StandingsTeamRowDataModel ->
                                val foundItem = standings.items.find { item ->
                                    item.standingItem.team.id == team.teamId
                                }
                                // A team with no item in the update, or an item without a
                                // standing, keeps its current row.
                                if (foundItem != null &&
                                    foundItem.standingItem != null
                                ) team.updateWithStandingItem(
                                    updated = foundItem.standingItem,
                                    updatedScore = foundItem.liveScore
                                )
                                else team
                            }
                            // Copies the group, page and state objects, so the new state is a new
                            // instance and collectors see a change.
                            groupUiModel.copy(standings = newStandings)
                        } else groupUiModel
                    }
                    pageUiModel.copy(data = newData)
                }
                current.copy(pages = newPages)
            }
        }
    }

    override fun onCleared() {
        // Unregistering first stops further live patches before the pending load is cancelled.
        standingsProvider.listeners.remove(this)
        disposables.dispose()
        super.onCleared()
    }

    override fun refresh() {
        // Every competition is split into one page per competition phase;
        // the groups of a page may belong to several leagues.

        val competitions = SettingsHelper.getContentsOfType(CoreContent.Type.STANDINGS, null)
        // Every competition is loaded for the season in the current configuration.
        val year = UefaCoreConfiguration.current.currentSeason

        val observable = standingsService.loadAllStandingsMultiCompetition(
            settingsHelper = settingsHelper,
            competitionList = competitions,
            season = year,
            config = config
        )

        // The success and error handlers both end by emitting a complete replacement state.
        observable.subscribe({ data ->
            val themeFactory = competitionThemeFactory
            var standingsData = data

            // A suspension notice is added only when that content exists and lists at least one
            // team.
            settingsHelper.getContent(CoreContent.Type.TEAM_SUSPENSION, null)?.let { content ->
                if (content.teamIds.isNotEmpty()) {
                    val suspendedTeamIds = content.teamIds.toSet()
                    // The message is picked by the current language name; if there is no entry,
                    // null is passed to SuspendedTeamInfo.parse.
                    val suspendedMessage =
                        content.suspendedMessage[LanguageHelper.getCurrentLanguage().name] as String?
                    standingsData = standingsData.map { groupStandingsDataModel ->
                        val teamIdsEl =
                            groupStandingsDataModel.standings.map { it.teamId }.toSet()
                        // A group gets the notice when it shares any team with the suspended set:
                        // teams {1, 2, 3} and suspended {3, 9} intersect in {3}, so the group's
                        // config receives the bottom message.
                        if (teamIdsEl.intersect(suspendedTeamIds).isNotEmpty()) {
                            groupStandingsDataModel.copy(
                                config = groupStandingsDataModel.config.copy(
                                    bottomMessage = SuspendedTeamInfo.parse(message = suspendedMessage)
                                )
                            )
                        } else {
                            groupStandingsDataModel
                        }
                    }
                }
            }

            val standings = standingsData.map { it.toGroupStandingUIModel() }

            val currentCompetition = dataBuilder.competitionSwitcher.getCurrentCompetition()

            // Used only to decide the qualifying subtitle, which shows just when exactly one
            // competition is returned here.
            val standingsContents = dataBuilder.rsRepository.getCompetitionsForContent(
                CoreContent.Type.STANDINGS,
                currentCompetition.competitionId
            )

            // For each competition, its groups are grouped by distinct non-null phase in
            // first-seen order: groups A and B in GROUP and C in KNOCKOUT give two pages, [A, B]
            // and [C]. Groups with a null phase get no competition page and appear only on the
            // "all" page.
            val filteredPages = competitions.map { competition ->
                // We have to split one competition into multiple phases.

                val pages = standings.filter { groupStandingUIModel ->
                    groupStandingUIModel.groupCompetitionId == competition.competitionId
                }.let { competitionStandings ->
                    competitionStandings.mapNotNull { pageUiModel ->
                        pageUiModel.league
                    }.distinctBy { leagueUiModel ->
                        leagueUiModel.id
                    }.map { leagueUiModel ->
                        LeagueDataModel(leagueUiModel.id, leagueUiModel.name)
                    }.let { leagues ->
                        competitionStandings.map { groupStandingUIModel ->
                            groupStandingUIModel.competitionPhase
                        }.distinct().filterNotNull().map { competitionPhase ->

                            val standingsOfPhase = competitionStandings
                                .filter { it.competitionPhase == competitionPhase }

                            val pageCompetitionPhase = competitionPhase

                            // The title and logo take the season year from the first group of the
                            // phase, on the assumption that all groups of a phase share it.
                            val pageTitle = competition.competitionNameForLang(
                                standingsOfPhase.firstOrNull()?.seasonYear,
                                competitionPhase.name
                            )

                            // leagues is computed across the whole competition, so every phase
                            // page of that competition carries the same league list.
                            AllStandingsPageDataModel(
                                pageTitle = pageTitle,
                                competitionId = competition.competitionId,
                                pageLogoResId = coreUiResourceProvider.getDefaultResources().competitionLogoId(
                                    themeIdentifier = themeProvider.themeIdentifierProvider.getThemeIdsForCode(
                                        competition.competitionCode,
                                        standingsOfPhase.firstOrNull()?.seasonYear,
                                        ThemeCompetitionPhase.fromName(pageCompetitionPhase.name)
                                    )
                                ),
                                phaseSubtitle = if (standingsOfPhase.firstOrNull()?.competitionPhase == Group.Phase.QUALIFYING && standingsContents.size == 1) {
                                    // With no context the subtitle falls back to an empty string.
                                    dataBuilder.context?.resources?.getString(R.string.standings_qualifying_phase).orEmpty()
                                } else {
                                    ""
                                },
                                leagues = leagues,
                                data = standingsOfPhase
                            )
                        }
                    }

                }
                pages
            }

            // Flattening keeps competition order first and then phase order inside each
            // competition.
            val pages = filteredPages.flatMap { it }.toMutableList()

            // The "all" page is added only for more than one competition, and only when the
            // switcher competition's standings content does not set hideAllStandingsFilter to
            // true; missing content or a null flag still shows it.
            val displayAllStandingsPage =
                if (competitions.size > 1) {
                    val competitionId = UefaCoreConfiguration.current.switcherCompetition.competitionId
                    val standingsModel = SettingsHelper
                        .getContent(CoreContent.Type.STANDINGS, competitionId)
                    standingsModel?.hideAllStandingsFilter != true
                } else false

            if (displayAllStandingsPage) {
                // Every group of every competition, including those without a phase, is labelled
                // with its own competition's logo and its phase-specific name, because the groups
                // are mixed on one page.
                val finalStandings = standings.map {
                    val themeCompetitionPhase = ThemeCompetitionPhase.fromName(it.competitionPhase?.name)
                    val competitionTheme = themeFactory.create(
                        it.groupCompetitionId,
                        it.seasonYear,
                        themeCompetitionPhase
                    )
                    val competition = CompetitionHelper.findCompetition(
                        it.groupCompetitionId, UefaCoreConfiguration.current.remoteSettingsList
                    )
                    val competitionLabel = CompetitionLabelUiModel(
                        competitionLogo = competitionTheme.resources.competitionLogoId(null),
                        competitionName = competition.competitionNameForLang(
                            it.seasonYear,
                            it.competitionPhase?.name
                        ),
                        shouldDisplayCompetitionLabel = true
                    )
                    it.copy(config = it.config.copy(competitionLabelViewModel = competitionLabel))
                }

                // Inserted at index 0 so it is always the first page; the title is lowercased and
                // then its first letter capitalised, so "ALL" becomes "All". A null competitionId
                // marks a page that does not belong to one competition.
                pages.add(
                    0,
                    AllStandingsPageDataModel(
                        pageTitle = dataBuilder.context?.getString(R.string.core_generic_all).orEmpty()
                            .lowercase(Locale.getDefault())
                            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() },
                        competitionId = null,
                        data = finalStandings
                    )
                )
            }

            // Only pages are set and the rest of the state is not copied from the current value,
            // so earlier fields such as the profile image URL are not carried over.
            val newState = AllStandingsDataModel(
                pages = pages
            )
            // emit is a suspending call, so it is launched on viewModelScope from the Rx callback.
            viewModelScope.launch {
                uiState.emit(newState)
            }

        }, { _ ->
            viewModelScope.launch {
                // Error case
                val pages = competitions.map { competition ->
                    AllStandingsPageDataModel(
                        pageTitle = competition.competitionNameForLang(),
                        competitionId = competition.competitionId,
                        data = emptyList()
                    )
                }

                // On any load error, each competition gets one empty page titled with its plain
                // name and no "all" page is built.
                uiState.emit(AllStandingsDataModel(pages = pages))
            }
        }).also { disposables.add(it) }
    }

    /**
     * Loads the signed-in user's photo URL and keeps the current pages, storing an empty string
     * when there is no profile or no photo.
     */
    private fun acquireUserProfile() {
        viewModelScope.launch {
            val imageUrl = IdpHelper.getUserProfile()?.photoUrl

            val newState = uiState.value.copy(
                profileImageUrl = imageUrl ?: ""
            )
            uiState.emit(newState)
        }
    }
}
