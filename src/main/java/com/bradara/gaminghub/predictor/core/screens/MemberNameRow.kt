/*
 * Composable cell that shows a leaderboard member's username in SM text, with a smaller muted
 * suffix when isSelf() holds. It takes the enclosing RowScope so it can claim the row's spare
 * width from outside the Row lambda.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

internal class MemberNameRow(
    private val rowScope: RowScope,
    private val member: LeaderboardItem
) {
    @Composable
    operator fun invoke() {
        Text(
            text = buildAnnotatedString {
                // Missing user data or a null username gives an empty string, so a self entry
                // would then show only the suffix.
                append(member.ghUserData?.username.orEmpty())
                // The current user's own entry gets a muted "(you)" suffix
                if (member.isSelf()) {
                    // The XSR span style with the text02 color overrides the SM base style only
                    // for the appended suffix.
                    withStyle(
                        Theme.typography.XSR.toSpanStyle().copy(
                            color = Theme.colors.neutral.text02
                        )
                    ) {
                        append(" (${stringResource(R.string.gh_predictor_leagues_settings_you)})")
                    }
                }
            },
            style = Theme.typography.SM,
            modifier = with(rowScope) {
                // weight exists only inside RowScope, hence the with block; weight 1f lets the
                // name fill whatever width the row's other children leave.
                Modifier.weight(1f)
            }.padding(vertical = 12.dp)
        )
    }
}
