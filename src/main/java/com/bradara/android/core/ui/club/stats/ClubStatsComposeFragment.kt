/*
 * Loads a team's tournament statistics for the current season and renders them with Compose.
 * onCreateView draws whatever statsState holds, onResume starts a load unless a success is already
 * held, and the subscription writes its result back into statsState, which redraws the content.
 * STATS_GROUPS sets both the statistic types requested and the order of the sections in ClubStats,
 * so a group added there is both fetched and shown.
 */
package com.bradara.android.core.ui.club.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.android.core.component.data.statistics.TeamStatsDataModel
import com.bradara.android.core.rest.service.StatsCompetitionPhase
import com.bradara.android.core.rest.service.StatsService
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.android.core.ui.player.seasonstats.LoadingProgress
import com.bradara.android.core.ui.playerclubstats.ApiResponse
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.panenka.compose.UefaTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * The statistics tab of the club detail: the team's tournament statistics of the current season,
 * one section per TypeGroup, each statistic in its group's order.
 */
@FragmentWithArgs
@AndroidEntryPoint(BaseFragment::class)
class ClubStatsComposeFragment : Hilt_ClubStatsComposeFragment() {

    @Arg
    lateinit var competitionId: String

    @Arg
    lateinit var teamId: String

    /**
     * Starts as Loading, so the first frame shows the progress indicator; each assignment from the
     * subscription recomposes the content.
     */
    private val statsState = mutableStateOf<ApiResponse<TeamStatsDataModel>>(ApiResponse.Loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ProvideUefaTheme(themeProviderBase.theme) {
                    // A Failure draws nothing and leaves the tab blank. Because Failure is not
                    // Success, the next onResume requests the statistics again.
                    when (val response = statsState.value) {
                        is ApiResponse.Loading -> LoadingProgress()
                        is ApiResponse.Success -> ClubStats(response.data)
                        is ApiResponse.Failure -> Unit
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Subscriptions end on pause; a tab that has its statistics keeps them.
        if (statsState.value !is ApiResponse.Success) {
            // The subscription is kept in disposables. If it ends before a result arrives, the
            // state stays Loading and the next resume requests again. The request asks for every
            // type of every group, in group order.
            disposables.add(
                StatsService.TeamStats.loadTeamStatistics(
                    requireContext(),
                    StatsCompetitionPhase.TOURNAMENT,
                    competitionId,
                    teamId,
                    UefaCoreConfiguration.get().currentSeason,
                    STATS_GROUPS.flatMap { it.types }
                ).subscribe(
                    { stats -> statsState.value = ApiResponse.success(stats) },
                    { error -> statsState.value = ApiResponse.error(error) }
                )
            )
        }
    }
}

/**
 * The groups shown, in screen order. Goalscorers has no statistic types, so it has no section here.
 */
private val STATS_GROUPS = listOf(
    TypeGroup.Key,
    TypeGroup.Attacking,
    TypeGroup.Distribution,
    TypeGroup.Defending,
    TypeGroup.Goalkeeping,
    TypeGroup.Disciplinary,
)

/**
 * Lays out one scrolling list: for each group, a title followed by one row for each statistic the
 * response holds.
 */
@Composable
private fun ClubStats(stats: TeamStatsDataModel) {
    // Indexes the response by statistic type. If one type appears twice, associateBy keeps the
    // last one.
    val byType = stats.statistics.associateBy { it.type }
    LazyColumn(modifier = Modifier.fillMaxSize().padding(UefaTheme.sizes.spacing.medium)) {
        // Sections follow the order of STATS_GROUPS and rows follow each group's types, whatever
        // order the response uses.
        STATS_GROUPS.forEach { group ->
            val rows = group.types.mapNotNull { byType[it] }
            // A group with none of its types in the response gets no title either, so no empty
            // section header is shown.
            if (rows.isNotEmpty()) {
                item { StatsSectionTitle(stringResource(group.nameRes)) }
                items(rows) { statistic -> StatsRow(statistic) }
            }
        }
    }
}

@Composable
private fun StatsSectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.medium),
        color = UefaTheme.colors.neutrals.text01,
        style = UefaTheme.typography.m_130_SystemSemi
    )
}

/**
 * One statistic: the name takes the remaining width through weight(1f), and the value sits at the
 * right end.
 */
@Composable
private fun StatsRow(statistic: StatisticDataModel) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = UefaTheme.sizes.spacing.small)) {
        // Falls back to the type's enum name when the statistic has no translation.
        Text(
            text = statistic.translation ?: statistic.type.name,
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutrals.text01
        )
        // Whole values show without decimals: 12.0 shows as 12, 1.5 stays 1.5.
        val value = statistic.value
        Text(
            text = if (value % 1f == 0f) value.toInt().toString() else value.toString(),
            color = UefaTheme.colors.neutrals.text01
        )
    }
}
