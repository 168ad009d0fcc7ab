/*
 * Shows the teams list for one gender, built on the shared clubs selector with no selection, no
 * skip button and no app bar. It narrows the competitions to those for its gender and tracks its
 * screen as the hub's teams section. While resumed, it collects the search query and focus from a
 * view model scoped to the activity. Every fragment of that activity reading TeamsViewModel sees
 * the same values.
 */
package com.bradara.ucl.ui.teams.teams

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.ui.clubs.ClubsGridConfig
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.profile.FavFollowingTrackingContext
import com.bradara.ucl.ui.onboarding.followingclubs.BaseClubsSelectorFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@FragmentWithArgs
class TeamsFragment : BaseClubsSelectorFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the query and focus outlive this
     * fragment and are shared with any fragment of the same activity that requests TeamsViewModel.
     */
    private val viewModel: TeamsViewModel by activityViewModels()

    /**
     * Holds the collectors started in onResume. onPause cancels it, so collection runs only
     * between resume and pause, and each resume replaces it with a new job.
     */
    private var job: Job? = null

    override val appBarVisible: Boolean = false
    override val title: String? = null
    override val subtitle: String? = null
    /**
     * Rebuilt on each read, so the suffix follows the current competition type. National gives
     * "teams/" plus the gender's tracking name, and club gives just "teams/".
     */
    override val screenTracking: ScreenTrackingDefinition
        get() = ScreenTrackingDefinition(
            pageType = "hub",
            innerPageSubType = "teams",
            contentSection2 = "teams",
            screenContentType = CoreContent.Type.CLUBS,
            screenNameSuffix = if (UefaCoreConfiguration.get().switcherCompetition.type == CompetitionType.NATIONAL) "teams/" + gender.trackingName() else "teams/",
            competition = CompetitionHelper.getCurrentCompetition()
        )
    override val trackingContext: FavFollowingTrackingContext
        get() = FavFollowingTrackingContext.TEAM_DETAIL
    override val selectionType: ClubsGridConfig.SelectionType
        get() = ClubsGridConfig.SelectionType.NONE
    override val teamSavedType: TeamSavedType
        get() = TeamSavedType.NORMAL
    override val selectorResId: Int
        get() = (coreResources.getDefaultResources() as CoreUiResources).clubsBackgroundId()
    override val uiTheme: Theme
        get() = themeProvider.theme
    override val shouldShowSkip: Boolean = false

    override fun setupViews() = Unit

    override fun loadClubs() = Unit

    /**
     * Keeps only competitions whose gender list contains gender. If none match, the list is
     * empty.
     */
    override fun getAllowedCompetitions(): List<Competition> = ArrayList(
        settingsHelper.getAllowedCompetitions(CoreContent.Type.CLUBS, null).filter {
            gender in it.gender
        }
    )
    /**
     * The default competition is the one currently chosen in the competition switcher.
     */
    override fun getDefaultCompetitionId(): String = UefaCoreConfiguration.get().switcherCompetition.competitionId

    override fun isCompetitionSelected(context: Context, competitionId: String?): Boolean =
        settingsHelper.isCompetitionAllowed(CoreContent.Type.CLUBS, competitionId)

    override fun isFilterEnabled(context: Context, competitionId: String?): Boolean =
        settingsHelper.isFilterAllowed(CoreContent.Type.CLUBS, competitionId)

    companion object {}

    override fun onPause() {
        super.onPause()
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Mirrors the search query and focus shared through the activity's view model
        job = lifecycleScope.launch {
            // Uses two child coroutines so both flows are collected at once. Each collect suspends
            // until it is cancelled, so if they ran one after the other the focus collector would
            // never start.
            launch {
                collectQueryText()
            }
            launch {
                collectFocus()
            }
        }
    }

    private suspend fun collectQueryText() {
        viewModel.searchQuery.collect {
            onQueryTextChange(it)
        }
    }

    private suspend fun collectFocus() {
        viewModel.searchFocused.collect {
            // Passes no view, only the new focus state.
            onFocusChange(null, it)
        }
    }
}
