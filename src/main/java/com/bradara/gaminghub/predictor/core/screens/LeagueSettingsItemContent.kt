/*
 * Draws one member row of the league settings list: the member's name, dimmed to 40% opacity
 * unless their status equals the active value, followed by a suspend or unsuspend text action. The
 * action is clickable only for the owner on another member's row. In every other case it is drawn
 * fully transparent, so it still takes its space and rows stay aligned. A click runs a
 * SuspendToggleAction that receives the row's current active flag together with the member, league
 * id and shared dependencies.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesSettingsViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.ProvideAlpha
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

internal class LeagueSettingsItemContent(
    private val members: SnapshotStateList<LeaderboardItem>,
    private val isOwner: Boolean,
    private val context: Context,
    private val localParams: Params,
    private val bottomSheet: BottomSheetDispatcher,
    private val leagueSettingsViewModel: LeaguesSettingsViewModel,
    private val api: API,
    private val leagueId: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index counts member rows only, because the header is added as a separate item, so it
        // must stay below members.size.
        val member = members[index]
        // Any status other than the active value, suspended or not, is treated as inactive.
        val isActive = member.status == LeaderboardItem.Status.ACTIVE.value

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProvideAlpha(alpha = if (isActive) 1f else 0.4f) {
                // Built and invoked at once inside the dimmed alpha scope, with the Row scope
                // passed in.
                MemberNameRow(this, member)()
            }

            // The label follows the current state: an active member offers suspend, and an
            // inactive one offers unsuspend.
            Text(
                text = stringResource(
                    if (isActive) R.string.gh_predictor_leagues_settings_suspend
                    else R.string.gh_predictor_leagues_settings_unsuspend
                ),
                modifier = Modifier
                    .clickableThemed(
                        enabled = isOwner && !member.isSelf(),
                        onClick = SuspendToggleAction(
                            isActive,
                            context,
                            localParams,
                            bottomSheet,
                            leagueSettingsViewModel,
                            api,
                            leagueId,
                            member
                        )
                    )
                    .padding(vertical = 8.dp)
                    // Only the owner sees the action, and never on their own row
                    .alpha(if (isOwner && !member.isSelf()) 1f else 0f),
                maxLines = 1,
                style = Theme.typography.XSM.copy(
                    color = Theme.colors.base.interaction
                )
            )
        }
    }
}
