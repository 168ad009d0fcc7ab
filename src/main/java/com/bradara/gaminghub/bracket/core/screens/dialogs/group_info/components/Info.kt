/*
 * Shows the body of a group info dialog from two repository flows keyed by data.slotId: the most
 * popular prediction standings and the overall ranking. Each flow is collected as state that
 * starts at null, so its list block is skipped until the flow emits a non-empty list. Below the
 * blocks comes a lateness note, chosen from the three flags on GroupInfoData, and then the rules
 * link, which forwards openScoringInfo.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.GroupInfoType
import com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.GroupInfoData
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun Info(data: GroupInfoData, openScoringInfo: Function0<Unit>) {
    val current = LocalRepositories.current
    // Takes the first component of the provided repositories, and both queries below use it.
    val appRepo = current.component1()
    val mpp by appRepo.mostPopularPrediction().getMPP(data.slotId).collectAsState(initial = null)
    val ranking by appRepo.groupInfoItems().getInfo(data.slotId, GroupInfoType.OverallRanking.type)
        .collectAsState(initial = null)
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNullOrEmpty hides the block both before the first emission and when the list is empty;
        // delegated state cannot be smart-cast, hence the safe call inside.
        if (!mpp.isNullOrEmpty()) {
            ListBlock(
                stringResource(R.string.gh_bracket_group_info_title, data.group ?: ""),
                content = {
                    mpp?.forEachIndexed { index, item ->
                        GroupInfoRow(index, item.mpp.standing, item.team)
                    }
                }
            )
        }
        if (!ranking.isNullOrEmpty()) {
            ListBlock(
                stringResource(R.string.gh_bracket_group_info_ranking),
                stringResource(R.string.gh_bracket_group_info_ranking_points),
                content = {
                    ranking?.forEachIndexed { index, item ->
                        GroupInfoRow(
                            index,
                            item.info.overallRankingPosition,
                            item.team,
                            item.info.overallRankingPoints
                        )
                    }
                }
            )
        }
        // With neither flag set, no note is drawn at all.
        if (data.isLate || data.willBeLate) {
            Text(
                text = stringResource(
                    if (!data.willBeLate) {
                        if (!data.viewing) {
                            R.string.gh_bracket_edit_note_are_late_groups
                        } else {
                            R.string.gh_bracket_edit_note_late_groups
                        }
                    } else {
                        R.string.gh_bracket_edit_note_will_be_late_groups
                    }
                ),
                Modifier.padding(start = 28.dp, top = 16.dp, end = 28.dp),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
        }
        // The rules link is always shown, even when both blocks and the note are hidden.
        InfoAction(onClick = openScoringInfo)
    }
}
