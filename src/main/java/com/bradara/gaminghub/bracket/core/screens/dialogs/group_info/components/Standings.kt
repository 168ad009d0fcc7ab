/*
 * Renders a group's standings with the user's predictions and a points summary. Group info, the
 * actual-outcome standings and the user's slot prediction come from database flows collected into
 * Compose state, each null until its first emission. Each standings row is marked correct when
 * some prediction matches both its standing and its team. Below the list, tapping the group-info
 * text opens the group's details link. The footer depends on data.isLate: either a late note with
 * the correct-prediction count and an info action, or a status badge shown only when data.points
 * is present.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.GroupInfoType
import com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.GroupInfoData
import com.bradara.gaminghub.bracket.core.ui.StatusBadge
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.openLink
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun Standings(data: GroupInfoData, openScoringInfo: () -> Unit) {
    val db = LocalRepositories.current.db
    val resources = LocalContext.current.resources

    val groupInfo = db.groupInfo().getInfo(data.slotId).collectAsState(null)
    val standings = db.groupInfoItems().getInfo(data.slotId, GroupInfoType.ActualOutcome.type)
        .collectAsState(null)
    // A hit needs both position and team to match, so a correct team in the wrong place does not
    // count; with four standings of which two match, the count is 2, and it stays 0 while either
    // list is still null.
    val standingsPrediction =
        db.userPrediction().getSlotPrediction(data.slotId).collectAsState(null)
    // Counted from the loaded standings and predictions, read for the summary below the list
    val correctPredictions = standings.value?.count { s ->
        standingsPrediction.value?.any { item ->
            item.standing == s.info.standing && item.teamId == s.info.teamId
        } == true
    } ?: 0

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ListBlock(
            labelStart = stringResource(
                id = R.string.gh_bracket_group_standings_title, data.group ?: ""
            ),
            header = standingsHeader
        ) {
            // Rows are ordered by standing, and the index passed on is the position in this sorted
            // list, not the standing value; nothing is drawn until standings load.
            standings.value?.sortedBy { it.info.standing }?.forEachIndexed { i, it ->
                val prediction = standingsPrediction.value?.firstOrNull { item ->
                    item.standing == it.info.standing && item.teamId == it.info.teamId
                }
                // A row is correct exactly when a prediction with the same standing and team was
                // found above.
                val correct = prediction != null

                StandingsRow(
                    index = i,
                    position = it.info.standing,
                    team = it.team,
                    played = it.info.played,
                    goalDifference = it.info.goalDifference,
                    points = it.info.points,
                    isLate = data.isLate,
                    isCorrect = correct
                )
            }
            Divider(color = Theme.colors.neutral.ui02)
            Text(
                text = stringResource(R.string.gh_bracket_group_info, data.group ?: ""),
                modifier = Modifier.clickableThemed {
                    // Tapping does nothing while group info is unloaded or has no details link.
                    groupInfo.value?.detailsLink?.openLink()
                }.fillMaxWidth().padding(top = 16.dp),
                style = Theme.typography.MR.copy(color = Theme.colors.neutral.text02)
            )
        }

        if (data.isLate) {
            // The plural form is chosen by the count, for example 3 picks the form formatted with
            // 3; a count of 0 skips the plural and falls back to the separate zero string.
            val points = resources.getQuantityString(
                /* id = */ R.plurals.gh_bracket_edit_note_late_points_group,
                /* quantity = */ correctPredictions,
                /* ...formatArgs = */ correctPredictions
            ).takeIf { correctPredictions != 0 } ?: stringResource(
                R.string.gh_bracket_edit_note_late_points_group_zero
            )

            // The bold figure after the dash is always formatted with 0.
            val pts = stringResource(id = R.string.gh_bracket_pts, 0)
            val textNote = buildAnnotatedString {
                append("$points - ")
                withStyle(Theme.typography.SB.toSpanStyle()) { append(pts) }
            }
            Text(
                text = textNote,
                modifier = Modifier.padding(start = 28.dp, top = 16.dp, end = 28.dp),
                style = Theme.typography.SR.copy(color = Theme.colors.support.support03)
            )
            InfoAction(onClick = openScoringInfo)
        } else {
            // Without points in the dialog data, no badge is shown at all.
            data.points?.let { points ->
                Box(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    StatusBadge(
                        text = if (correctPredictions == 0) {
                            R.string.gh_bracket_info_prediction_group_incorrect
                        } else if (correctPredictions == 1) {
                            R.string.gh_bracket_info_prediction_group_correct_one
                        } else if (correctPredictions == standingsPrediction.value?.size) {
                            R.string.gh_bracket_info_prediction_group_correct_all
                        } else R.string.gh_bracket_info_prediction_group_correct,
                        points = points,
                        correct = correctPredictions > 0
                    )
                }
            }
        }
    }
}
