/*
 * Renders leagues inside a card: a header row labels the league column and the rank column, then
 * each league becomes one leaderboard row whose tap passes that league back to the caller through
 * openLeague. The isPrivate flag sets three things together: the header label, the title
 * typography and whether rows show an action indicator.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.model.LeagueWithLeaderboard
import com.bradara.gaminghub.predictor.core.util.ghpGetMembers
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
fun List(
        leagues: List<LeagueWithLeaderboard>,
        isPrivate: Boolean,
        openLeague: (League) -> Unit
) {
    // Read once from the composition's context, because ghpGetMembers, used for each row below, is
    // an extension on Resources.
    val resources = LocalContext.current.resources
    Card(PaddingValues(0.dp)) {
        Row(
                modifier =
                        Modifier.fillMaxSize(1f)
                                .padding(
                                        start = 16.dp,
                                        top = 16.dp,
                                        end = 16.dp,
                                        bottom = 8.dp
                                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
        ) {
            // Private leagues get the league-name string here; all others get the plain league
            // string.
            Text(
                    text =
                            stringResource(
                                    id =
                                            if (isPrivate) R.string.gh_predictor_leagues_league_name
                                            else R.string.gh_predictor_leagues_league
                            ),
                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
            Text(
                    text = stringResource(id = R.string.gh_predictor_leagues_rank),
                    style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02)
            )
        }
        // Rows keep the order of the given list, and an empty list leaves only the header row in
        // the card.
        leagues.forEach { leaderboard ->
            val membersInLeague = leaderboard.league.usersNumber ?: 0
            val name = leaderboard.league.name
            val nameStyle = if (isPrivate) Theme.typography.SB else Theme.typography.MB
            val members =
                    resources.ghpGetMembers(
                            membersInLeague,
                            leaderboard.league.usersNumberAbbr
                    )
            val iconUrl = leaderboard.league.mediumIcon
            // Wrapping the one club type in a list means only CLUB leagues get true; any other
            // type, including null, gives false.
            val isClubLeague = listOf(League.Type.CLUB.value).contains(leaderboard.league.type)
            // Both values are null when the league has no userLeaderboard, so the row then gets
            // neither a rank nor a rank change.
            val rank = leaderboard.league.userLeaderboard?.position
            val positionDifference = leaderboard.league.userLeaderboard?.positionDifference
            // True for leagues with at most one member: usersNumber 1 or null gives a highlighted
            // subtitle, and 2 does not.
            val note = membersInLeague <= 1
            LeaderboardItem(
                    logo = iconUrl,
                    isLogoOriginal = isClubLeague,
                    title = name,
                    subTitle = members,
                    rank = rank,
                    rankChange = positionDifference,
                    showActionIndicator = isPrivate,
                    subTitleHighlighted = note,
                    titleStyle = nameStyle
            ) { openLeague(leaderboard.league) }
        }
    }
}
