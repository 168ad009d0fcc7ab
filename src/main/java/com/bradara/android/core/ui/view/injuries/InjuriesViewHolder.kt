/*
 * Renders one Compose card inside a RecyclerView holder from either of two sources: the live
 * blog's InjuriesHolder or the home feed's holder of the same name. Each bind maps its source's
 * theme colours and team data into the private CardColors and TeamInjuries classes. Both sources
 * then share the same InjuriesCard layout: two equal-width team columns, plus a "none" line when
 * both player lists are empty. Each bind replaces the ComposeView's whole content, so a recycled
 * holder shows only its latest bind.
 */
package com.bradara.android.core.ui.view.injuries

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.RecyclerView
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.R
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.view.injuries.viewmodel.InjuredPlayerViewModel
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder as FeedInjuriesHolder

/**
 * The injuries and suspensions card: for each team its logo and name over the players who miss
 * the match and why, side by side. A line tells when neither team misses anyone.
 */
class InjuriesViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    /** The card of a match's live blog; nothing is shown without a holder. */
    fun bind(theme: Theme, injuriesHolder: InjuriesHolder?) {
        // With a null holder the content becomes empty, which clears whatever an earlier bind
        // drew.
        composeView.setContent {
            if (injuriesHolder != null) {
                // text01 is used for names, text02 for reasons, and elevation01 for the card
                // background.
                InjuriesCard(
                    CardColors(theme.colors.neutrals.text01, theme.colors.neutrals.text02, theme.colors.elevation.elevation01),
                    TeamInjuries(injuriesHolder.homeTeam.displayName, injuriesHolder.homeTeam.logoUrl, injuriesHolder.homeInjuredPlayers),
                    TeamInjuries(injuriesHolder.awayTeam.displayName, injuriesHolder.awayTeam.logoUrl, injuriesHolder.awayInjuredPlayers)
                )
            }
        }
    }

    /** The card of the home feed. */
    fun bind(theme: com.bradara.feature.core.panenka.compose.Theme, injuriesHolder: FeedInjuriesHolder) {
        composeView.setContent {
            // The feed's theme is the panenka Theme, so the same three roles come from its text
            // and background groups.
            InjuriesCard(
                CardColors(theme.colors.text.primary, theme.colors.text.secondary, theme.colors.background.card),
                TeamInjuries(injuriesHolder.homeTeamArgs.teamName, injuriesHolder.homeTeamArgs.logoUrl, injuriesHolder.homeInjuries),
                TeamInjuries(injuriesHolder.awayTeamArgs.teamName, injuriesHolder.awayTeamArgs.logoUrl, injuriesHolder.awayInjuries)
            )
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): InjuriesViewHolder = InjuriesViewHolder(ComposeView(parent.context))
    }
}

/**
 * Colours taken from either theme type, so the composables below never depend on which Theme was
 * used for binding.
 */
private class CardColors(val text: Color, val secondaryText: Color, val background: Color)

/**
 * One team's half of the card. logoUrl may be null, and players may be empty.
 */
private class TeamInjuries(val teamName: String, val logoUrl: String?, val players: List<InjuredPlayerViewModel>)

@Composable
private fun InjuriesCard(colors: CardColors, home: TeamInjuries, away: TeamInjuries) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background)
            .padding(16.dp)
    ) {
        // Both columns take weight 1f, so each gets half of the width left after the 16 dp gap,
        // however long its list is.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            TeamInjuriesColumn(Modifier.weight(1f), colors, home)
            TeamInjuriesColumn(Modifier.weight(1f), colors, away)
        }
        // Only when both lists are empty; a single empty side just shows its logo and name with
        // nothing below.
        if (home.players.isEmpty() && away.players.isEmpty()) {
            Text(
                text = stringResource(R.string.core_lib_injuries_none),
                modifier = Modifier.padding(top = 12.dp),
                color = colors.secondaryText,
                fontSize = 14.sp
            )
        }
    }
}

@Composable
private fun TeamInjuriesColumn(modifier: Modifier, colors: CardColors, team: TeamInjuries) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The logo is loaded asynchronously by Coil at 24 dp. There is no content description
            // because the team name sits right beside it.
            Image(
                painter = rememberAsyncImagePainter(team.logoUrl),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            // Long team names are cut to one line with an ellipsis, so both headers keep the same
            // height.
            Text(
                text = team.teamName,
                modifier = Modifier.padding(start = 8.dp),
                color = colors.text,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Players are shown in list order, one row each, 8 dp below the row before.
        for (player in team.players) {
            Row(modifier = Modifier.padding(top = 8.dp)) {
                // The name takes all the width the reason does not use. A name that LanguageHelper
                // cannot localize to a value shows as empty text.
                Text(
                    text = LanguageHelper.getLocalized(player.playerName) ?: "",
                    modifier = Modifier.weight(1f),
                    color = colors.text,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = stringResource(
                        when (player.missingGameReason()) {
                            // Each reason type maps to its own string. Because the when is used as
                            // a value, every type needs a branch.
                            InjuredPlayerViewModel.Type.INJURED -> R.string.core_lib_injuries_injured
                            InjuredPlayerViewModel.Type.DOUBTFUL -> R.string.core_lib_injuries_doubtful
                            InjuredPlayerViewModel.Type.SUSPENDED -> R.string.core_lib_injuries_suspended
                        }
                    ),
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.secondaryText,
                    fontSize = 12.sp
                )
            }
        }
    }
}
