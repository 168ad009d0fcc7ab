/*
 * Renders a padded section header whose text is picked from string resources by match status,
 * shown in the theme's primary text color and header label style.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.uel.R

@Composable
fun MatchStatusHeaderComponent(matchStatus: MatchStatusModel) {
    Column(
        modifier = Modifier.padding(all = UefaTheme.sizes.spacing.contentPadding)
    ) {
        // Only FINISHED and UPCOMING have their own labels; every other MatchStatusModel value
        // falls through to the live-matches string.
        val text = when (matchStatus) {
            MatchStatusModel.FINISHED -> LocalContext.current.getString(R.string.core_team_matches_section_past_matches)
            MatchStatusModel.UPCOMING -> LocalContext.current.getString(R.string.core_team_matches_section_upcoming_matches)
            else -> LocalContext.current.getString(R.string.core_team_matches_section_live_matches)
        }
        // The header label style is copied with the section-header line height, so only the line
        // height differs from the theme's header label.
        Text(
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.headerLabel.copy(lineHeight = UefaTheme.sizes.lineHeights.sectionHeader),
            text = text
        )
    }
}
