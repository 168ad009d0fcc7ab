/*
 * Shows the standings table for one group inside a match group detail screen. onCreate reads
 * groupId and the other arguments from the fragment bundle, and onViewCreated puts the screen into
 * its loading state. loadData fetches the group's standings on the IO dispatcher. It turns them
 * into one data model using the user's favourite teams and the ranking setting, then switches to
 * the main thread to hand that model to the adapter or show the empty state. trackScreen reports
 * the screen under a path built from the match id.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment

import com.bradara.android.core.ui.matchgroupdetail.MatchGroupDetailFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.standings.data.repository.StandingsRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@FragmentWithArgs
@AndroidEntryPoint(MatchGroupDetailFragment::class)
class GroupStandingsMatchGroupDetailFragment : Hilt_GroupStandingsMatchGroupDetailFragment() {

    /**
     * Assigned in onCreate from the "groupId" argument and read by loadData, so it must be set
     * before any load runs.
     */
    lateinit var groupId: String

    @Inject
    lateinit var standingsRepository: StandingsRepository

    @Inject
    lateinit var settingsHelper: SettingsHelperV2

    override fun loadData() {
        val favouriteTeamIds = preferences.getUserFavoriteTeams()
        // Passed to the config to choose whether the table shows ranking points.
        val showPoints = settingsHelper.shouldDisplayStandingsRanking()
        val config = GroupStandingsDataModelConfig(
            favouriteTeamIds,
            showPoints,
            GroupStandingsDataModelConfig.TopRightLinkAction.NO_ACTION,
            false
        )

        // The coroutine is tied to the view's lifecycle, so a fetch still running when the view is
        // destroyed is cancelled and never touches the adapter.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // If the repository returns null or the model conversion returns null, the chain falls
            // through to the empty state instead of the content.
            standingsRepository.loadStandingsForGroup(groupId, detailsArgs.competitionId)
                ?.let { IGroupStandingsDataModelImpl.fromGroupStandings(it, config, null, rSRepository::getTeamBadgeUrlFormat) }
                ?.run {
                    withContext(Dispatchers.Main) {
                        // The adapter receives a list holding just this one group's model.
                        this@GroupStandingsMatchGroupDetailFragment.adapter.matches = listOf(this@run)
                        this@GroupStandingsMatchGroupDetailFragment.showContent()
                    }
                } ?: withContext(Dispatchers.Main) { showEmptyState() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FragmentArgs injection; "args" is written by a custom bundler and flagged by a marker key
        val bundle = arguments
            ?: throw IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")
        // The custom-bundled "args" value is only read after its marker key is found; a missing
        // marker fails fast.
        if (!bundle.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args")) {
            throw IllegalStateException("required argument args is not set")
        }
        args = bundle.getParcelable("args")
        if (bundle.containsKey("hasBottomNavigation")) {
            hasBottomNavigation = bundle.getBoolean("hasBottomNavigation")
        }
        if (!bundle.containsKey("groupId")) {
            throw IllegalStateException("required argument groupId is not set")
        }
        bundle.getString("groupId")?.let { groupId = it }
        if (!bundle.containsKey("screenTitleResId")) {
            throw IllegalStateException("required argument screenTitleResId is not set")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state stays visible until loadData switches to content or to the empty
        // state.
        showLoading()
    }

    override fun trackScreen() {
        // For example, matchId 42 gives the suffix "match/42/standings/".
        requireActivity().application.trackScreenWithConfig(
            ScreenTrackingDefinition(
                "standings",
                "card grouping expanded",
                "standings",
                competition = CompetitionHelper.getCurrentCompetition(),
                screenNameSuffix = "match/${detailsArgs.matchId}/standings/",
            )
        )
    }
}
