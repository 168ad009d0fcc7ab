/*
 * Fills the player-picker lazy grid. It adds a top item outside PotM mode, then a header and one
 * item per player for each position group, then a PotM-only link row, and finally a bottom inset
 * item. Each player is matched to the match's home or away team by id, and the selected id and
 * setter are passed unchanged to every player item. Tapping the link records a tracking event
 * before the page opens.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.material.color.utilities.u
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

private class SecondaryPredictionPlayerGridContent(
    private val isPotM: Boolean,
    private val setSelected: (Int) -> Unit,
    private val selected: Int,
    private val groupedPlayers: State<List<Pair<Int, List<Player>>>>,
    private val predictionData: SecondaryPredictionData,
    private val context: Context,
    private val localParams: Params,
    private val trackingData: Pair<Screen, Array<Event>>,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        if (isPotM.not()) {
            // Lazy grid keys must be unique, so this fixed key 1 must not equal any group's
            // resource id that is used as a header key.
            scope.item(key = 1, span = topSpan, contentType = "top", content = topContent(setSelected, selected))
        }

        groupedPlayers.value.forEach { group ->
            if (group.second.isNotEmpty()) {
                scope.item(key = group.first, span = headerSpan, contentType = "header", content = headerContent(group))
            }

            scope.items(
                count = group.second.size,
                key = itemKey(group),
                contentType = itemContentType,
            ) { index ->
                val player = group.second[index]
                // A missing team never matches, as its id falls back to -1
                val team = when (group.second[index].teamId) {
                    // With a home id of 5 and an away id of 9, a player with teamId 9 skips this
                    // branch and gets the away team, while a player with teamId 3 gets null.
                    predictionData.match.homeTeam?.id ?: -1 -> predictionData.match.homeTeam
                    predictionData.match.awayTeam?.id ?: -1 -> predictionData.match.awayTeam
                    else -> null
                }
                PlayerItem(
                    player = player,
                    team = team,
                    isPotM = isPotM,
                    selected = selected,
                    setSelected = setSelected,
                )
            }
        }

        if (isPotM) {
            // Spanning maxLineSpan makes the link row fill a whole grid line whatever the column
            // count.
            scope.item(span = { GridItemSpan(maxLineSpan) }, contentType = "bottom") {
                Text(
                    stringResource(R.string.gh_predictor_secondary_potm_link),
                    style = Theme.typography.SR.copy(color = Theme.u()),
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .clickableThemed {
                            trackEvent(context, localParams, trackingData.first, Event.AllPotmWinners)
                            Framework.openLink("https://www.football-news.example/news/potm-winners/")
                        }
                        .padding(horizontal = 16.dp),
                )
            }
        }

        // This item is added after all the others, so the bottom inset is the grid's final entry.
        scope.item(contentType = "bottomInsets") {
            LazyGridBottomInsets()
        }
    }
}
