package com.bradara.android.core.component.ui.compose.club

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun ClubSquadHeaderComponent(modifier: Modifier = Modifier, squadDetailClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(UefaTheme.sizes.spacing.medium)
    ) {
        // The weight fills the free width and pushes the call-to-action text to the end of the
        // row.
        Text(
            text = LocalContext.current.getString(
                R.string.core_lib_club_detail_tab_squad
            ),
            modifier = Modifier.weight(1f, true),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.title
        )
        Text(
            text = LocalContext.current.getString(R.string.match_card_cta_match_detail),
            modifier = Modifier.clickable { squadDetailClick() },
            color = UefaTheme.colors.brand.accent,
            style = UefaTheme.typography.body
        )
    }
}

@Composable
fun ClubSquadHorizontalListComponent(
    modifier: Modifier = Modifier,
    dataWrapper: OverviewSquadDataModelWrapper,
    competitionId: String,
    playerDetailClick: (String, String) -> Unit,
    squadDetailClick: () -> Unit
) {
    Column(
        modifier = modifier
            .background(UefaTheme.colors.background.surface)
            .animateContentSize()
    ) {

        dataWrapper.competition?.let { competition ->
            CompetitionLabel(model = competition)
        }

        ClubSquadHeaderComponent(squadDetailClick = squadDetailClick)

        val squadData = dataWrapper.squadData
        val players = squadData?.players.orEmpty()
        val substituteIds = squadData?.substitutes.orEmpty().map { it.id }

        // Players that are not substitutes keep their order; substitutes follow in the order of the substitutes list
        var fullPlayerList: List<OverviewSquadDataModel.Player> = players
        // With no substitutes, players are shown exactly as they come.
        if (substituteIds.isNotEmpty()) {
            val mainTeamIds = players.map { it.id }
            // List minus removes every occurrence of each substitute id and keeps the rest in
            // order. With players [a, b, c, d] and substitutes [d, b], this leaves [a, c].
            val nonSubstituteIds = mainTeamIds - substituteIds
            val subPlayers = substituteIds.map { id ->
                players.firstOrNull { it.id == id }
            }
            val mainPlayers = nonSubstituteIds.map { id ->
                players.firstOrNull { it.id == id }
            }
            // Substitute ids with no matching player map to null and are dropped here. The example
            // gives [a, c, d, b]. If two players share an id, every lookup returns the first of
            // them.
            fullPlayerList = (mainPlayers + subPlayers).filterNotNull()
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Each item starts with its own spacer, giving a leading gap before the first card.
            // The trailing gap comes only from the last-item branch.
            itemsIndexed(fullPlayerList) { index, player ->
                Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))
                ClubSquadPlayerComponent(
                    name = player.name,
                    imageUrl = player.imageUrl,
                    detailedText = player.fieldPositionName,
                    onClick = { playerDetailClick(competitionId, player.id) }
                )
                // The coach is added inside the last item, so no coach card appears when the
                // player list is empty.
                if (index == fullPlayerList.lastIndex) {
                    // This gap follows the last player whether or not a coach exists.
                    Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))
                    squadData?.coach?.let { coach ->
                        ClubSquadPlayerComponent(
                            name = coach.name,
                            imageUrl = coach.imageUrl,
                            detailedText = coach.role,
                            onClick = null
                        )
                        Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))
                    }
                }
            }
        }
    }
}

@Composable
fun ClubSquadPlayerComponent(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String?,
    detailedText: String,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier
            .width(96.dp)
            .padding(bottom = UefaTheme.sizes.spacing.medium)
            .clickable { onClick?.invoke() }
            .wrapContentHeight()
    ) {

        PlayerAvatar(
            imageUrl ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
        )

        // Used as a gap between the avatar and the texts
        Divider(
            modifier = Modifier.height(UefaTheme.sizes.spacing.small),
            color = Color.Transparent
        )
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.body,
            textAlign = TextAlign.Center
        )
        Text(
            text = detailedText,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.text.secondary,
            style = UefaTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}
