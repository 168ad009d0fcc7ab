/*
 * Renders a tappable player row with a circular avatar carrying a small team badge, the player and
 * team names filling the free width, and a star icon at the end. PlayerRowComponent arranges the
 * three smaller composables in a padded Row and hands only the player id to the caller's click
 * lambda. Both images load asynchronously through the shared avatar image loader, with placeholder
 * drawables for loading, failure and null URLs.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.imageRequestBuilder
import com.bradara.android.core.component.ui.compose.misc.AvatarImageLoader
import com.bradara.android.core.component.ui.compose.playerofthematch.data.PlayerInfo
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R
import androidx.compose.foundation.shape.CircleShape

/**
 * The caller's modifier comes first and the width and height modifiers are chained after it, so a
 * weight set by the parent Row still bounds the column's width.
 */
@Composable
fun NameAndTeam(modifier: Modifier = Modifier, playerName: String, teamName: String) {
    Column(
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
    ) {
        // One line with the default clip overflow, so a long name is cut off instead of pushing
        // the row taller.
        Text(
            text = playerName,
            color = UefaTheme.colors.text.primary,
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = UefaTheme.typography.title,
        )

        // No line limit here, so a long team name can wrap and make the row taller.
        Text(
            text = teamName,
            style = UefaTheme.typography.subtitle,
            color = UefaTheme.colors.text.secondary
        )
    }
}

/**
 * Both children align to the bottom end of a 41dp box, so the 40dp avatar leaves a 1dp strip at
 * the top and start, and the 14dp badge overlaps the avatar's bottom end corner.
 */
@Composable
fun PlayerAvatarAndTeamBadge(avatarUrl: String?, teamBadgeUrl: String?) {
    // The team badge sits on the bottom end corner of the avatar
    Box(
        modifier = Modifier.size(41.dp),
        contentAlignment = Alignment.BottomEnd
    ) {
        val context = LocalContext.current

        // Coil shows the placeholder while loading, the error drawable on failure and the fallback
        // drawable when avatarUrl is null, so the slot always shows an image.
        val avatarImageRequest = imageRequestBuilder(context = context)
            .data(avatarUrl)
            .placeholder(R.drawable.placeholder_player)
            .error(R.drawable.placeholder_player)
            .fallback(R.drawable.placeholder_player)
            .build()

        val avatarPainter = rememberAsyncImagePainter(
            model = avatarImageRequest,
            imageLoader = AvatarImageLoader.getImageLoader(context)
        )

        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = avatarPainter,
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        val badgeImageRequest = imageRequestBuilder(context = context)
            .data(teamBadgeUrl)
            .placeholder(R.drawable.placeholder_club)
            .error(R.drawable.placeholder_club)
            .fallback(R.drawable.placeholder_club)
            .build()

        val badgePainter = rememberAsyncImagePainter(
            model = badgeImageRequest,
            imageLoader = AvatarImageLoader.getImageLoader(context)
        )

        // Drawn after the avatar, so the badge is painted on top of it.
        Image(
            painter = badgePainter,
            contentDescription = null,
            modifier = Modifier
                .size(14.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun StarIcon() {
    // The highlight background is clipped to a 24dp circle, and the icon is inset 2dp inside it.
    Box(
        modifier =
        Modifier
            .clip(CircleShape)
            .size(24.dp)
            .background(UefaTheme.colors.accent.highlight),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.actions_followed_active),
            contentDescription = null,
            modifier = Modifier.padding(2.dp)
        )
    }
}

@Composable
fun PlayerRowComponent(playerInfo: PlayerInfo, onPlayerClickListener: (String) -> Unit) {
    Box(
        modifier = Modifier
            .background(
                shape = RectangleShape,
                color = UefaTheme.colors.background.secondary
            )
            .clickable {
                // Only the player id reaches the callback, not the whole PlayerInfo.
                onPlayerClickListener.invoke(playerInfo.playerId)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    horizontal = UefaTheme.sizes.spacing.horizontal,
                    vertical = UefaTheme.sizes.spacing.vertical
                )
        ) {

//        img(start)|spacer|column(nameAndTeam, takes the width as much as possible)|star icon

            PlayerAvatarAndTeamBadge(
                playerInfo.playerAvatarUrl,
                playerInfo.teamBadgeUrl
            )

            // Fixed theme gap between the avatar block and the text column.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.itemGap))

            // With weight 1 and fill, the text column takes all width left after the 41dp avatar
            // box, the gap and the 24dp star, which keeps the star at the end even with long
            // names.
            NameAndTeam(
                modifier = Modifier.weight(1f, fill = true),
                playerName = playerInfo.playerName,
                teamName = playerInfo.teamName,
            )

            // The star is shown for every player, whatever PlayerInfo contains.
            StarIcon()
        }


    }
}
