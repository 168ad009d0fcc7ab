/*
 * Renders a bracket slot's prediction summary in a dialog: the picked team against the other, both
 * team logos, and a status area beneath them. Correctness is worked out once from the aggregated
 * winner and the selected id. It then drives both the logos and which branch fills the status
 * area. That area shows either result badges with an optional bonus note, or a zero-points note
 * for late, editing or undecided predictions. Nothing renders unless both teams are non-null.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.model.AggregatedWinnerFull
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.ui.StatusBadge
import com.bradara.gaminghub.bracket.core.ui.clickableThemed
import com.bradara.gaminghub.bracket.core.util.boldPart
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * selected is compared against both team ids, winnerIds is a comma-separated list of ids parsed
 * with toInt, and bonus serves both as badge points and as the plural quantity.
 */
@Composable
fun Prediction(
    phaseName: String?,
    team1: Team?,
    team2: Team?,
    selected: Int?,
    winnerIds: String?,
    points: Int?,
    bonus: Int?,
    aggregatedWinner: AggregatedWinnerFull?,
    isLate: Boolean,
    willBeLate: Boolean,
    editing: Boolean,
    firstLegFinished: Boolean,
    openRules: () -> Unit,
) {
    val context = LocalContext.current
    if (team1 != null && team2 != null) {
        // If selected matches neither team, including null, isHome is false, so pickedName falls
        // back to team2's name and otherName to team1's.
        val isHome = selected == team1.id
        val isAway = selected == team2.id
        val pickedName = if (isHome) team1.name else team2.name
        val otherName = if (isHome) team2.name else team1.name

        Text(
            text = stringResource(id = R.string.gh_bracket_info_title),
            style = Theme.typography.MR,
            modifier = Modifier.padding(bottom = 4.dp)
        )

        Text(
            text = stringResource(id = R.string.gh_bracket_info_winner, pickedName, otherName)
                .boldPart(pickedName),
            style = Theme.typography.MR
        )

        // null while editing or while the aggregated winner is not known
        val isCorrect =
            if (editing) null else aggregatedWinner?.aggregatedWinner?.teamId?.toInt()
                ?.equals(selected)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            TeamLogo(team1, isHome, isCorrect)

            Text(
                text = stringResource(id = R.string.gh_bracket_info_vs),
                style = Theme.typography.XLB,
                modifier = Modifier.padding(horizontal = 48.dp)
            )

            TeamLogo(team2, isAway, isCorrect)
        }

        // The branches below fill these and the note and rules link read them afterwards; whenever
        // text is given a value, boldText is given one too, which the non-null assertion on
        // boldText relies on.
        var boldText: String? = null
        var text: String? = null
        var showRules = false
        // Badges appear only for an on-time, non-editing prediction whose aggregated winner is
        // known; every other case, including late picks that turned out right, falls to the
        // zero-points branch.
        if (!isLate && isCorrect != null) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                StatusBadge(
                    text = if (isCorrect) R.string.gh_bracket_info_prediction_correct
                    else R.string.gh_bracket_info_prediction_incorrect,
                    points = points,
                    correct = isCorrect,
                    useSign = isCorrect
                )
                // A null or zero bonus leaves text null and showRules false here, so only the
                // result badge is drawn.
                if (bonus != null && bonus > 0) {
                    StatusBadge(
                        points = bonus,
                        correct = true,
                        useSign = true,
                        text = R.string.gh_bracket_info_prediction_bonus,
                    )

                    if (!winnerIds.isNullOrBlank()) {
                        // The plural form is chosen by the bonus, e.g. bonus 3 gives "+3" followed
                        // by the quantity string for 3, and that whole string becomes the bold
                        // segment.
                        val pts = context.resources.getQuantityString(
                            R.plurals.gh_bracket_points_block_pts, bonus
                        )
                        val body =
                            "+${bonus}$pts"
                        boldText = body
                        val ids = winnerIds.split(",")
                        // A single id names whichever team it equals, falling back to team2 when
                        // it matches neither; e.g. "12" with team1.id 12 names team1, while
                        // "12,34" names both teams through the "and" string.
                        val teams = if (ids.size == 1) {
                            if (team1.id == ids[0].toInt()) team1.name else team2.name
                        } else stringResource(
                            id = R.string.gh_bracket_info_prediction_bonus_and,
                            team1.name,
                            team2.name
                        )
                        text = stringResource(
                            id = R.string.gh_bracket_info_prediction_bonus_note,
                            body,
                            teams,
                            phaseName?.lowercase().orEmpty()
                        )
                        showRules = true
                    }
                }
            }
        } else {
            // The bold segment here is always the zero-points string, even when the chosen note
            // does not contain it.
            val zeroPoints = stringResource(R.string.gh_bracket_pts, 0)
            boldText = zeroPoints
            // While editing, late takes precedence over will-be-late, and if neither holds there
            // is no note.
            text = if (editing) {
                if (isLate) {
                    stringResource(R.string.gh_bracket_edit_note_late)
                } else if (willBeLate) {
                    stringResource(R.string.gh_bracket_edit_note_will_be_late)
                } else {
                    null
                }
            } else if (isLate) {
                val note = when (isCorrect) {
                    true -> stringResource(R.string.gh_bracket_edit_note_late_correct)
                    false -> stringResource(R.string.gh_bracket_edit_note_late_incorrect)
                    else -> stringResource(R.string.gh_bracket_edit_note_late)
                }
                // A late pick with a known result gets the zero points appended after an en dash,
                // e.g. the late-correct note then – then zero points; an unknown result keeps the
                // plain late note.
                if (isCorrect != null) "$note \u2013 $zeroPoints" else note
            } else if (firstLegFinished) {
                stringResource(R.string.gh_bracket_edit_note_scoring)
            } else {
                null
            }
            // This branch always asks for the rules link, while the badge branch asks only when a
            // bonus note was built.
            showRules = true
        }

        text?.let {
            Text(
                text = it.boldPart(boldText!!),
                style = Theme.typography.SR,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 48.dp, top = 16.dp, end = 48.dp)
            )
        }

        // After the first leg finishes, the rules link is suppressed in every case, and an 8 dp
        // spacer keeps the gap before the divider.
        if (showRules && !firstLegFinished) {
            Text(
                text = stringResource(R.string.gh_bracket_info_rules),
                style = Theme.typography.SR.copy(
                    color = Theme.colors.base.interaction
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .clickableThemed { openRules() }
                    .padding(8.dp)
            )
        } else {
            Spacer(modifier = Modifier.size(8.dp))
        }

        Divider(
            color = Theme.colors.neutral.border, modifier = Modifier
                .padding(top = 16.dp)
        )
    }
}
