/*
 * Renders one private league as a card: the league name, a rank/total header, one row per
 * leaderboard entry in ascending position order, then a footer with invite and view actions. Every
 * user action is handed back to the caller through the three callbacks, so the composable holds no
 * state of its own. Tapping another member's row passes that member's user id to openH2H. The
 * invite action passes the league id, its code and Event.InviteByLink to openShare. The view
 * action passes the whole League to openLeaderboard.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueWithLeaderboard
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun PrivateLeaderboard(
    league: LeagueWithLeaderboard,
    openShare: (Int, String, Event) -> Unit,
    openLeaderboard: (League) -> Unit,
    openH2H: (Int) -> Unit
) {
    Card(
        PaddingValues(top = 16.dp)
    ) {
        Text(
            text = league.league.name,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = Theme.typography.LB
        )
        // Column captions for the rows below, pushed to opposite edges by SpaceBetween; the end
        // padding is 12.dp rather than 16.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 12.dp,
                    bottom = 8.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(R.string.gh_predictor_leagues_rank),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
            Text(
                text = stringResource(R.string.gh_predictor_leagues_total),
                style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
        }
        // Entries are sorted by position here instead of trusting the order they arrive in. A null
        // leaderboard skips this block, so the card still shows its title, header and footer with
        // no rows. An empty list does the same.
        league.leaderboard?.sortedBy { it.position }
            ?.also {
                // showDivider is checked against the entry just before this one in the sorted
                // list. Example: positions 1, 2, 3 with the user at 2 give dividers on rows 1 and
                // 2 but not row 3. The first row always gets one.
                it.forEachIndexed { index, leaderboardItem ->
                    LeaderboardItem(
                        pos = leaderboardItem.position,
                        posChange = leaderboardItem.positionDifference,
                        userData = leaderboardItem.ghUserData,
                        title = leaderboardItem.ghUserData?.username.orEmpty(),
                        titleStyle = Theme.typography.SM,
                        points = leaderboardItem.points,
                        highlighted = leaderboardItem.isSelf(),
                        showDivider = index == 0 || !it[index - 1].isSelf(),
                        onClick = if (leaderboardItem.isSelf()) {
                            // The user's own row gets no click handler, so it cannot open a
                            // head-to-head against itself.
                            null
                        } else {
                            { openH2H(leaderboardItem.user.id) }
                        }
                    )
                }
            }
        // This divider separates the last row from the footer, and it is drawn even when there are
        // no rows.
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = Theme.colors.neutral.ui02
        )
        // Invite sits at the start and view at the end. Each is made clickable before its vertical
        // padding is applied, so the padded area is part of the tap target.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .clickableThemed {
                        // A league without a code is passed on with an empty string rather than
                        // null.
                        openShare(
                            league.league.id,
                            league.league.code.orEmpty(),
                            Event.InviteByLink
                        )
                    }
                    .padding(vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.gh_predictor_ic_invite),
                    modifier = Modifier.size(16.dp),
                    tint = Theme.colors.base.primary,
                    contentDescription = null
                )
                Text(
                    text = stringResource(id = R.string.gh_predictor_leagues_league_invite),
                    style = Theme.typography.SM.copy(color = Theme.colors.base.primary)
                )
            }
            Text(
                text = stringResource(id = R.string.gh_predictor_leagues_league_view),
                modifier = Modifier
                    .clickableThemed { openLeaderboard(league.league) }
                    .padding(vertical = 10.dp),
                style = Theme.typography.SM.copy(color = Theme.colors.base.primary)
            )
        }
    }
}
