/*
 * Renders the points breakdown dialog as a Compose column from five repository flows that each
 * start as null. It emits one row per phase, an optional bonus row, and then a highlighted total
 * row. The total's late and on-time pick counts are added up while the earlier rows are emitted,
 * so the phase and bonus code must run before the total row. Lateness flags from the leaderboard
 * pick each row's column and the note shown below the divider. A final link opens the scoring
 * bottom sheet, and screen tracking fires once the season has loaded.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.points_breakdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.Phase
import com.bradara.gaminghub.bracket.core.model.Season
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.dialogs.points_breakdown.components.BreakdownRow
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.ui.PositionInfoLine
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.bracket.core.R as Res

@Composable
fun PointsBreakdown() {
    // Destructuring takes only the first component of the repositories holder; nothing else from
    // it is read here.
    val (db) = LocalRepositories.current
    // Each collectAsState starts at null, so the first composition sees no data and every list or
    // row below must cope with null.
    val season by db.season().getSeason().collectAsState(null)
    val breakdown by db.pointsBreakdown().getOne().collectAsState(null)
    val phases by db.phases().getAll().collectAsState(null)
    val phasesBreakdown by db.pointsBreakdownPhases().getAll().collectAsState(null)
    val leaderboard by db.leaderboard().getOne().collectAsState(null)

    val context = LocalContext.current
    val params = themeParams()
    val bottomSheet = LocalBottomSheetDispatcher.current

    // Comparing with true turns a missing leaderboard or a missing predictedTooLateOn into false,
    // so nothing counts as late until data arrives.
    val lateGroups = leaderboard?.predictedTooLateOn?.groups == true
    val lateKnockout = leaderboard?.predictedTooLateOn?.knockout == true
    // True only when the stage equals the PostTournament value; it picks the tracked screen and
    // the finished state passed to PositionInfoLine.
    val isScoreUpdate = season?.stage == Season.STAGE.PostTournament.value
    val isAnyPredictedLate = lateGroups || lateKnockout
    val groupPhaseEnabled = season?.phasesEnabled?.group == true
    val knockoutPhaseEnabled = season?.phasesEnabled?.knockout == true
    val bonusEnabled = season?.bonusPointsEnabled == true

    LaunchedEffect(season != null) {
        // Keyed on whether the season has loaded, so this tracks once per entry into composition,
        // after the stage is known, and does not re-run when the other flags change.
        if (season != null) {
            trackScreen(context, params, if (isScoreUpdate) Screen.DialogPointsResult else Screen.DialogPoints)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
    ) {
        Text(
            stringResource(id = Res.string.gh_bracket_points_breakdown_title),
            style = Theme.typography.LB,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(
                top = 16.dp, bottom = 8.dp
            ),
        ) {
            // The weighted spacer takes all free width, pushing the two header labels to the right
            // edge at their fixed column widths.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            Text(
                text = stringResource(id = R.string.gh_bracket_points_breakdown_correct),
                modifier = Modifier.width(COL_WIDTH_STATUS.dp),
                textAlign = TextAlign.Center,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
            Text(
                text = stringResource(id = R.string.gh_bracket_points_breakdown_score),
                modifier = Modifier.width(COL_WIDTH_POINTS.dp),
                textAlign = TextAlign.End,
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
        }

        // These are plain locals, rebuilt on every recomposition. Picks are routed by lateness,
        // not by phase type: the first counter collects late picks and the second collects on-time
        // picks.
        var correctPicksGroup = 0
        var correctPicksKnockout = 0

        // A null phase list renders no phase rows, and the total's counters stay at zero apart
        // from bonus picks.
        phases?.forEach {
            val phase = it.phase
            // Matching is by phase id; with no match, picks and points show as 0 and the row is
            // marked tbc.
            val phaseBreakdown = phasesBreakdown?.find { pb -> pb.phase.id == phase.id }?.phase
            // Only phases of the GROUPS type follow the groups flag; every other type follows the
            // knockout flag.
            val isLatePredicted = if (phase.type == Phase.Type.GROUPS.value) lateGroups else lateKnockout
            val correctPicks = phaseBreakdown?.correctPicks ?: 0
            // Example: a groups phase with 5 correct picks and lateGroups true adds 5 to
            // correctPicksGroup; with lateGroups false the 5 go to correctPicksKnockout instead.
            if (isLatePredicted) correctPicksGroup += correctPicks else correctPicksKnockout += correctPicks
            // The picks fill exactly one of correctPicksLate and correctPicks, and the other is
            // passed as 0.
            BreakdownRow(
                name = phase.name,
                correctPicksLate = if (isLatePredicted) correctPicks else 0,
                correctPicks = if (isLatePredicted) 0 else correctPicks,
                totalPicks = phaseBreakdown?.totalPicks ?: 0,
                points = phaseBreakdown?.points ?: 0,
                tbc = phaseBreakdown?.toBeConfirmed ?: true,
                isLate = isLatePredicted,
                inProgress = phase.isInProgress,
            )
        }

        // The bonus row needs both the season flag and loaded bonus data, and its lateness follows
        // the knockout flag.
        if (bonusEnabled) {
            val bonusPoints = breakdown?.bonusPoints
            if (bonusPoints != null) {
                if (lateKnockout) correctPicksGroup += bonusPoints.correctPicks else correctPicksKnockout += bonusPoints.correctPicks
                // A null bonus points value shows as 0, and a non-null value is converted with
                // toInt.
                BreakdownRow(
                    name = stringResource(id = R.string.gh_bracket_points_breakdown_bonus),
                    correctPicksLate = if (lateKnockout) bonusPoints.correctPicks else 0,
                    correctPicks = if (lateKnockout) 0 else bonusPoints.correctPicks,
                    totalPicks = bonusPoints.totalPicks,
                    points = bonusPoints.points?.toInt() ?: 0,
                    tbc = bonusPoints.toBeConfirmed,
                    isLate = lateKnockout,
                    inProgress = bonusPoints.isInProgress,
                )
            }
        }

        // The total row takes its pick columns from the accumulated counters, but totalPicks and
        // points come from the overall breakdown, not from summing the rows. A disabled phase
        // counts as late, so the total is late only when every enabled phase is late. Example:
        // groups disabled and knockout late gives true; both enabled with only groups late gives
        // false.
        BreakdownRow(
            name = stringResource(id = Res.string.gh_bracket_points_breakdown_total),
            correctPicksLate = correctPicksGroup,
            correctPicks = correctPicksKnockout,
            totalPicks = breakdown?.totalPicks ?: 0,
            points = breakdown?.points ?: 0,
            tbc = false,
            isLate = (if (groupPhaseEnabled) lateGroups else true) && (if (knockoutPhaseEnabled) lateKnockout else true),
            inProgress = false,
            highlight = true,
        )

        // The position line appears only after the breakdown has loaded.
        breakdown?.let {
            PositionInfoLine(
                isLate = isAnyPredictedLate,
                isFinished = isScoreUpdate,
                breakdown = it,
                style = Theme.typography.SR.copy(textAlign = TextAlign.Start),
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }

        Divider(color = Theme.colors.base.divider)

        // The note appears when either phase was predicted late, whether or not that phase is
        // enabled.
        if (isAnyPredictedLate) {
            Text(
                text = when {
                    // The text depends only on the enable and late flags, because each
                    // isScoreUpdate case gives the same string as the case after it. Both phases
                    // enabled and late gives the general note; an enabled, late groups phase alone
                    // gives the groups note; anything else, such as knockout alone being late,
                    // falls back to the general note.
                    groupPhaseEnabled && knockoutPhaseEnabled && lateGroups && lateKnockout && isScoreUpdate -> stringResource(Res.string.gh_bracket_points_breakdown_late_note)
                    groupPhaseEnabled && knockoutPhaseEnabled && lateGroups && lateKnockout -> stringResource(Res.string.gh_bracket_points_breakdown_late_note)
                    groupPhaseEnabled && lateGroups && isScoreUpdate -> stringResource(Res.string.gh_bracket_points_breakdown_late_note_groups)
                    groupPhaseEnabled && lateGroups -> stringResource(Res.string.gh_bracket_points_breakdown_late_note_groups)

                    else -> stringResource(Res.string.gh_bracket_points_breakdown_late_note)
                },
                modifier = Modifier.padding(top = 16.dp),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
            )
        }

        // Padding before clickableThemed adds spacing outside the tap area, while padding after it
        // grows the tap area by 8dp above and below the text.
        Text(
            stringResource(R.string.gh_bracket_points_breakdown_link_scoring),
            modifier = Modifier
                .padding(vertical = 8.dp)
                .clickableThemed {
                    bottomSheet.show(BottomSheets.PointScoring)
                }
                .padding(vertical = 8.dp),
            style = Theme.typography.SR.copy(color = Theme.colors.base.interaction),
        )
    }

}

/**
 * Widths in dp for the points and status header columns.
 */
const val COL_WIDTH_POINTS = 72
const val COL_WIDTH_STATUS = 96
