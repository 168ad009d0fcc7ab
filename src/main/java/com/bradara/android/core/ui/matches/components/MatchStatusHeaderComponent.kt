/*
 * Shows a padded section heading for a list of matches, with the title picked from the match
 * status. Upcoming and finished statuses each get their own localized string, and any other status
 * falls back to the live-matches title.
 */
package com.bradara.android.core.ui.matches.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.bradara.android.core.R
import com.bradara.android.core.component.data.MatchStatusModel
import com.bradara.android.core.theme.compose.UefaTheme

@Composable
fun MatchStatusHeaderComponent(
    matchStatus: MatchStatusModel,
) {
    Column(
        modifier = Modifier
            .padding(
                all = UefaTheme.sizes.spacing.m
            ),
    ) {
        Text(
            text = when (matchStatus) {
                MatchStatusModel.UPCOMING -> LocalContext.current.getString(R.string.core_team_matches_section_upcoming_matches)
                MatchStatusModel.FINISHED -> LocalContext.current.getString(R.string.core_team_matches_section_past_matches)
                else -> LocalContext.current.getString(R.string.core_team_matches_section_live_matches)
            },
            style = UefaTheme.typography.l_110_SystemSemi.copy(
                lineHeight = UefaTheme.sizes.lineHeight.l_110
            ),
            color = UefaTheme.colors.neutrals.text01
        )
    }
}
