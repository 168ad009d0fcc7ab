/*
 * Builds the dialog content for predicting a player in a match, either a plain player pick or a
 * PotM pick, by handing a content lambda to SecondaryPrediction, which supplies the prediction
 * data, the selected player id and a setter for it. Players of both teams come from the local
 * database as a flow, are narrowed by an optional team filter and grouped under headings by
 * GroupedPlayersProvider, then shown as headings and three-column player cells. Tapping a cell
 * passes that player's id to setSelected, and the banner's close button resets it to the EMPTY
 * value. A one-time LaunchedEffect calls loadPlayers, and TeamFilterItem chips toggle the team
 * filter.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.Player
import com.bradara.gaminghub.predictor.core.model.PredictionData
import com.bradara.gaminghub.predictor.core.model.Team
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.PlayerStatus
import com.bradara.gaminghub.predictor.core.ui.PotM
import com.bradara.gaminghub.predictor.core.ui.PotMSize
import com.bradara.gaminghub.predictor.core.ui.RemoteImage
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.util.partStyle
import com.bradara.gaminghub.predictor.core.viewmodel.PlayersViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

const val PotM_ARTICLE = "https://predictor.example/news/potm-article/"

/**
 * Renders nothing itself: the whole UI is the trailing lambda, so everything below depends on the
 * predictionData, selected id and setSelected that SecondaryPrediction passes in, while data is
 * only forwarded to it.
 */
@Composable
fun SecondaryPredictionPlayer(
    data: Any?,
    close: () -> Unit,
    viewModel: PlayersViewModel = hiltViewModel(),
) {
    SecondaryPrediction(data, close) { predictionData, selected, setSelected ->
        val context = LocalContext.current
        val resources = context.resources

        val params = themeParams()
        val (db, api) = LocalRepositories.current

        // Any id other than the EMPTY value counts as a vote, even one that matches none of the
        // loaded players; the banner then falls back to the no-scorer text.
        val hasVote = selected != PredictionData.DataValue.EMPTY.value

        val isPotm = predictionData.data.type.isPotM

        // Analytics screen and the filter events for home / away
        val analytics = if (isPotm) {
            // The event array is indexed by filterTeam, so the home event must stay at index 0 and
            // the away event at index 1.
            Screen.PredictionsPotmPrediction to arrayOf(
                Event.FilterPotmHome,
                Event.FilterPotmAway,
            )
        } else {
            Screen.PredictionsPlayerPrediction to arrayOf(
                Event.FilterPlayerHome,
                Event.FilterPlayerAway,
            )
        }

        // 0 means no team filter and is the starting value; the state is nullable because team?.id
        // is stored as is when a team is missing.
        val selectedTeam = remember { mutableStateOf<Int?>(0) }

        // Toggles the filter: with the value 0, tapping a home team with id 12 stores 12, tapping
        // it again restores 0, and tapping an away team with id 34 then stores 34. The filter
        // event is tracked on every tap, whether it selects or clears.
        fun filterTeam(team: Team?, isHome: Boolean) {
            selectedTeam.value = if (selectedTeam.value == team?.id) 0 else team?.id
            trackEvent(
                context,
                params,
                analytics.first,
                analytics.second[if (isHome) 0 else 1],
            )
        }

        // A missing home or away team is queried as id 0. The list is empty until the database
        // first emits, so the grid starts blank.
        val playersState = db
            .players()
            .getForTeams(
                listOf(
                    predictionData.match.homeTeam?.id ?: 0,
                    predictionData.match.awayTeam?.id ?: 0,
                )
            )
            .collectAsState(emptyList())
        val players by playersState

        // Active players (and the selected one) of the chosen team (all when none is chosen), in
        // the four position groups under their headings
        val groupedPlayers by remember(players, selectedTeam.value, selected) {
            // The selected id is handed over as a plain Int, so the remember keys are what rebuild
            // the provider when the pick, the filter or the players change; without them the
            // grouping would keep stale values.
            derivedStateOf(GroupedPlayersProvider(playersState, selected, selectedTeam))
        }

        // Keyed on Unit, so this runs once while the dialog is in composition: the screen view is
        // tracked and the match's players are stored, reaching the list through getForTeams.
        LaunchedEffect(Unit) {
            loadPlayers(context, params, analytics, viewModel, api, db, predictionData)
        }

        // Stacks, from top to bottom, the title, the two team filter chips, the vote banner and
        // the player grid that fills the rest of the dialog.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The PotM badge appears next to the title only for PotM predictions.
                if (isPotm) {
                    PotM(size = PotMSize.NORMAL)
                }

                Text(
                    text = predictionData.data.type.type.name,
                    style = Theme.typography.LM,
                    textAlign = TextAlign.Center,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                TeamFilterItem(
                    team = predictionData.match.homeTeam,
                    selected = selectedTeam.value == predictionData.match.homeTeam?.id,
                    onClick = {
                        filterTeam(predictionData.match.homeTeam, isHome = true)
                    }
                )
                TeamFilterItem(
                    team = predictionData.match.awayTeam,
                    selected = selectedTeam.value == predictionData.match.awayTeam?.id,
                    onClick = {
                        filterTeam(predictionData.match.awayTeam, isHome = false)
                    }
                )
            }

            // The banner switches to the interaction colour once a vote exists, matching the close
            // button and text tint below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (hasVote) {
                            Theme.colors.base.interaction
                        } else {
                            Theme.colors.neutral.ui01
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                val text = buildAnnotatedString {
                    // Both branches that give textRes a value set highlight first, so the later
                    // highlight!! calls only run when it is non-null.
                    var highlight: String? = null
                    val textRes = if (hasVote) {
                        // A found player with a null shortName also falls back to the no-scorer
                        // string.
                        highlight = players
                            .find { it.id == selected }
                            ?.shortName ?: stringResource(
                            id = R.string.gh_predictor_secondary_no_scorer
                        )
                        R.string.gh_predictor_secondary_predicted
                    } else {
                        // With no vote, the text depends on maxPoints: if it is 3, the plural is
                        // chosen for quantity 3 and formatted with 3. If maxPoints is null,
                        // textRes stays null and the banner text is left empty.
                        predictionData.data.type.type.maxPoints?.let { points ->
                            highlight = resources.getQuantityString(
                                R.plurals.gh_predictor_secondary_points,
                                points.toInt(),
                                points.toInt()
                            )
                            R.string.gh_predictor_secondary_points_text
                        }
                    }
                    if (textRes != null) {
                        // The highlight fills the template's placeholder, and the same highlight
                        // is then passed to partStyle together with the finished string and the MB
                        // typography.
                        val formatted = stringResource(textRes, highlight!!)
                        append(formatted)
                        partStyle(formatted, highlight!!, Theme.typography.MB)
                    }
                }

                // The wider 48dp side padding in the voted state keeps the centred text clear of
                // the close button aligned to the end.
                Text(
                    text = text,
                    modifier = Modifier.padding(
                        horizontal = if (hasVote) 48.dp else 16.dp,
                        vertical = 16.dp,
                    ),
                    style = Theme.typography.MR.copy(
                        color = if (hasVote) {
                            Theme.colors.base.interactionCompl
                        } else Color.Unspecified
                    ),
                    textAlign = TextAlign.Center
                )
                if (hasVote) {
                    // Setting the EMPTY value turns hasVote off, which restores the neutral banner
                    // with the points text and removes the selection overlay in the grid.
                    IconButton(
                        onClick = { setSelected(PredictionData.DataValue.EMPTY.value) },
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            tint = Theme.colors.base.interactionCompl
                        )
                    }
                }
            }

            // Only PotM predictions get a top padding above the first heading.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = if (isPotm) 16.dp else 0.dp,
                    end = 16.dp,
                ),
            ) {
                // Each group contributes one heading that spans the full row, using maxLineSpan,
                // followed by its players, three to a row.
                groupedPlayers.forEach { (heading, groupPlayers) ->
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        PlayerHeading(heading)
                    }
                    items(groupPlayers) {
                        // The team badge is found by matching the player's teamId against the home
                        // and away teams. When neither matches, team is null and PlayerItem draws
                        // no crest.
                        PlayerItem(
                            player = it,
                            team = listOfNotNull(
                                predictionData.match.homeTeam,
                                predictionData.match.awayTeam,
                            ).firstOrNull { team -> team.id == it.teamId },
                            isPotM = isPotm,
                            selected = selected,
                            setSelected = setSelected
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a pill-shaped chip with the team crest and name. The selected state shows in the border
 * and text colour, and a null team shows an empty name and a null image URL.
 */
@Composable
private fun TeamFilterItem(team: Team?, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(50))
            .border(
                1.dp,
                if (selected) {
                    Theme.colors.base.interaction
                } else {
                    Theme.colors.neutral.ui03
                },
                RoundedCornerShape(50)
            )
            .clickableThemed {
                onClick()
            }
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImage(
            url = team?.image?.medium,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = team?.name ?: "",
            modifier = Modifier
                .padding(horizontal = 8.dp),
            style = Theme.typography.SM.copy(
                color = if (selected) {
                    Theme.colors.base.interaction
                } else {
                    Color.Unspecified
                }
            )
        )
    }
}

/**
 * Shows one group heading from a string resource id, with padding on every side except the bottom.
 */
@Composable
internal fun PlayerHeading(
    @StringRes label: Int,
) {
    Text(
        text = stringResource(label),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp
        ),
        style = Theme.typography.MM
    )
}

/**
 * Draws one grid cell: a 52dp round avatar with overlays for the selection, the player's status at
 * the bottom start and the team crest at the bottom end, followed by a one-line label.
 */
@Composable
private fun PlayerItem(
    player: Player?,
    team: Team?,
    isPotM: Boolean,
    selected: Int,
    setSelected: (Int) -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .clickableThemed(false) {
                    // A null player makes the tap a no-op, so setSelected only ever receives real
                    // player ids.
                    player?.let {
                        setSelected(it.id)
                    }
                },
        ) {
            RemoteImage(
                url = player?.image?.small,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(52.dp)
                    .border(
                        1.dp,
                        player?.getHighlightColor(Theme.colors) ?: Color.Transparent,
                        CircleShape
                    )
            )

            // The overlay shows only on the cell whose id equals the selected id. PotM predictions
            // use the big PotM badge, and others use the check overlay from SelectedPlayer.
            if (player != null && selected == player.id) {
                if (isPotM) {
                    PotM(size = PotMSize.BIG)
                } else {
                    SelectedPlayer()
                }
            }
            // The status and crest are offset slightly outside the avatar's lower corners so they
            // overlap its edge.
            PlayerStatus(
                player = player,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(
                        x = (-5).dp,
                        y = 2.dp
                    )
            )

            if (team != null) {
                RemoteImage(
                    url = team.image.small,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(
                            x = 4.dp,
                            y = 2.dp
                        )
                        .size(20.dp)
                        .clip(CircleShape)
                )
            }
        }
        Text(
            text = buildAnnotatedString {
                // The label is the jersey number, a space and the short name, and only the number
                // is bold: number 10 makes the range 0 to 2. Without a number, the range is empty
                // and nothing is bolded.
                val no = player?.jerseyNumber?.toString() ?: ""
                val text = "$no ${player?.shortName}"
                append(text)
                addStyle(
                    SpanStyle(
                        fontWeight = Theme.typography.XSB.fontWeight
                    ),
                    0,
                    no.length
                )
            },
            style = Theme.typography.XSR.copy(
                color = Theme.colors.neutral.ui09,
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Covers the 52dp avatar in PlayerItem with a circle of the same size, filled with the interaction
 * colour at 90% opacity, and centres a check icon on it.
 */
@Composable
internal fun SelectedPlayer() {
    Box(
        modifier = Modifier
            .size(52.dp)
            .background(
                Theme.colors.base.interaction.copy(alpha = .9f),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.gh_predictor_ic_checked),
            contentDescription = null,
            tint = Theme.colors.base.interactionCompl
        )
    }
}
