/*
 * Builds the players-to-watch section as a full-width column holding a title and one comparison
 * layout, picked by how many players the model holds. Player clicks are not handled here: the
 * callback receives a Context, a player id and a competition id, and is passed unchanged to
 * whichever layout is picked. PlayerWithTeamLogo stacks two circular images in one 50dp box, a
 * player photo and a small club logo. Each image is loaded through its own request from the shared
 * request builder and the avatar image loader.
 */
package com.bradara.feature.eidos.ui.components.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.PlayerData
import com.bradara.feature.eidos.ui.data.PlayerStatisticComparisonModel
import com.bradara.uel.R

/**
 * Renders the players-to-watch section with player comparison stats.
 * Uses the two-player layout when exactly two players are compared,
 * otherwise the three/four-player layout.
 */
@Composable
fun PlayerComparisonComponent(
    model: PlayerStatisticComparisonModel,
    onPlayerClick: (context: Context, id: String, competitionId: String) -> Unit,
) {
    // The background comes before the padding, so the section colour also fills the horizontal
    // inset rather than only the content area.
    Column(
        modifier =
            Modifier
                .background(UefaTheme.colors.background.section, RectangleShape)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.horizontalPadding,
                ).fillMaxWidth()
                .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.players_to_watch_title),
            modifier =
                Modifier.padding(
                    vertical = UefaTheme.sizes.spacing.titlePadding,
                ),
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.sectionTitle,
        )
        // Any count other than exactly two, including zero or one, falls through to the
        // three/four-player layout.
        if (model.players.size == 2) {
            TwoPlayerComparisonComponent(model, onPlayerClick)
        } else {
            ThreeFourPlayersComparisonComponent(model, onPlayerClick)
        }
    }
}


/**
 * Player avatar with the club logo overlaid at the bottom end.
 */
@Composable
fun PlayerWithTeamLogo(
    modifier: Modifier = Modifier,
    player: PlayerData,
) {
    // BottomEnd alignment applies to both children, but the 50dp avatar fills the box, so only the
    // 14dp logo visibly sits in the bottom-end corner.
    Box(
        modifier = modifier.size(50.dp),
        contentAlignment = Alignment.BottomEnd,
    ) {
        val context = LocalContext.current
        // Placeholder, error and fallback all use the player placeholder, so a pending load, a
        // failed load and a null URL all show the same image.
        val newImageRequest =
            imageRequestBuilder(context)
                .data(player.playerImageUrl)
                .placeholder(R.drawable.placeholder_player)
                .error(R.drawable.placeholder_player)
                .fallback(R.drawable.placeholder_player)
                .build()
        val imageloader = AvatarImageLoader.getImageLoader(context)
        // The painter is remembered across recompositions and loads the request through the avatar
        // image loader.
        val painter =
            rememberAsyncImagePainter(
                model = newImageRequest,
                imageLoader = imageloader,
            )
        // Crop scales the photo to fill the 50dp square before the circle clip, so non-square
        // photos are trimmed rather than letterboxed; a null contentDescription leaves the image
        // without a spoken label.
        Image(
            painter = painter,
            contentDescription = null,
            modifier =
                Modifier
                    .size(50.dp)
                    .clip(
                        shape = CircleShape,
                    ),
            contentScale = ContentScale.Crop,
        )

        // This request follows the same pattern with the club placeholder, so a missing team URL
        // shows a club image instead of a player one.
        val newTeamImageRequest =
            imageRequestBuilder(context)
                .data(player.teamImageUrl)
                .placeholder(R.drawable.placeholder_club)
                .error(R.drawable.placeholder_club)
                .fallback(R.drawable.placeholder_club)
                .build()
        val imageloader2 = AvatarImageLoader.getImageLoader(context)
        val teamImagePainter =
            rememberAsyncImagePainter(
                model = newTeamImageRequest,
                imageLoader = imageloader2,
            )
        // Declared after the avatar, the logo is drawn on top of it.
        Image(
            painter = teamImagePainter,
            contentDescription = null,
            modifier =
                Modifier
                    .size(14.dp)
                    .clip(
                        shape = CircleShape,
                    ),
            contentScale = ContentScale.Crop,
        )
    }
}
