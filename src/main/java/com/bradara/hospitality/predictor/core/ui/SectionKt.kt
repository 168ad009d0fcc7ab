/*
 * Lays out one match-prediction block in Compose. It shows a centred bold message, then a row with
 * the home team, two score inputs above a score badge, and the away team. The caller owns the
 * score values, change callbacks and focus requesters, so the section holds no state and passes
 * input events back up. Only the away input's backward-focus action is built here, so stepping
 * back from the away field always lands on the home field.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match

@Composable
internal fun Section(
    @StringRes messageId: Int,
    match: Match,
    @DrawableRes badgeBackground: Int,
    @DrawableRes dividerBackground: Int,
    shouldUseFilter: Boolean,
    isHomeInputEnabled: Boolean,
    isAwayInputEnabled: Boolean,
    focusPrev: () -> Unit,
    focusNext: () -> Unit,
    homeScore: TextFieldValue,
    onHomeScoreChange: (TextFieldValue) -> Unit,
    homeScoreFocusRequester: FocusRequester,
    awayScore: TextFieldValue,
    onAwayScoreChange: (TextFieldValue) -> Unit,
    awayScoreFocusRequester: FocusRequester,
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        text = stringResource(messageId),
        textAlign = TextAlign.Center,
        style = Theme.typography.LB.copy(
            color = Theme.colors.primaryText,
            fontWeight = FontWeight.Bold,
        ),
    )
    // Both Team columns use weighted width, so they split the space that the central score column
    // leaves over.
    Row(
        modifier = Modifier.padding(
            start = 0.dp,
            end = 0.dp,
            top = 8.dp,
            bottom = 16.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Team(
            match.homeTeam,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The home input uses the caller's focusPrev and focusNext. Both enabled flags go
                // to each input, so each field can see whether the other is enabled.
                Input(
                    homeScore,
                    focusPrev,
                    focusNext,
                    onHomeScoreChange,
                    homeScoreFocusRequester,
                    isHomeInputEnabled,
                    isAwayInputEnabled,
                )
                // Stepping back from the away field moves focus to the home field and replaces its
                // value with an empty TextFieldValue. The home score is therefore typed again
                // rather than edited.
                Input(
                    awayScore,
                    {
                        homeScoreFocusRequester.requestFocus()
                        onHomeScoreChange(TextFieldValue())
                    },
                    focusNext,
                    onAwayScoreChange,
                    awayScoreFocusRequester,
                    isHomeInputEnabled,
                    isAwayInputEnabled,
                )
            }
            // The badge sits under both inputs and shows the match label over the given
            // backgrounds. shouldUseFilter is passed through unchanged.
            BadgeScore(
                badgeBackground,
                dividerBackground,
                shouldUseFilter,
                match.label
            )
        }
        Team(
            match.awayTeam,
        )
    }
}
