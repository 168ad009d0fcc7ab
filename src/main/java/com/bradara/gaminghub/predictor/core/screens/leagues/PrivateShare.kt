/*
 * Lays out one league card from a LeagueWithLeaderboard. The card holds a header row with the name
 * and a settings icon, a fixed hint text, the league code through ShareCode, and a share button.
 * Both callbacks leave the actual work to the caller: openSettings receives the League, and
 * openShare receives the league id, its code and the InviteByLink event.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.bradara.gaminghub.predictor.core.ui.ButtonSolid
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Card of a private league that no one else has joined yet: the league name with its settings,
 * the "no other members" text, the league code to copy, and the share button.
 */
@Composable
fun PrivateShare(
    league: LeagueWithLeaderboard,
    openShare: (Int, String, Event) -> Unit,
    openSettings: (League) -> Unit
) {
    Card {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = league.league.name, style = Theme.typography.LB)
            // The icon has a null contentDescription, so screen readers give it no label. Tapping
            // it calls openSettings with the inner League rather than the wrapper.
            Icon(
                painter = painterResource(id = R.drawable.gh_predictor_ic_settings),
                contentDescription = null,
                modifier = Modifier.clickableThemed(false) { openSettings(league.league) },
                tint = Theme.colors.neutral.text02
            )
        }
        Text(
            text = stringResource(R.string.gh_predictor_leagues_members_no_other),
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
        )
        // A null code becomes an empty string, both here and in the share call below, so a league
        // without a code still draws the card.
        ShareCode(Screen.Leagues, league.league.code.orEmpty())
        ButtonSolid(
            R.string.gh_predictor_leagues_share,
            modifier = Modifier.padding(top = 16.dp),
            icon = R.drawable.gh_predictor_ic_share
        ) {
            // Every share started from this card passes the same InviteByLink event.
            openShare(league.league.id, league.league.code.orEmpty(), Event.InviteByLink)
        }
    }
}
