/*
 * Draws a player-of-the-match card as one full-width column on the theme's blue background. From
 * top to bottom it shows a media block with the title, artwork, sponsor and media, then the player
 * row, and then a divider and a stats row only when statistics exist. Every click callback is
 * called with the same data.playerInfo, so only which callback fires tells callers what was
 * tapped.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.playerofthematch.data.PlayerInfo
import com.bradara.android.core.component.ui.compose.playerofthematch.data.PlayerOfTheMatchData
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun PlayerOfTheMatchComponent(
    modifier: Modifier = Modifier,
    index: Int,
    count: Int,
    title: String,
    @DrawableRes imageRes: Int,
    @DrawableRes placeholderRes: Int,
    data: PlayerOfTheMatchData,
    onPlayerClickListener: (player: PlayerInfo) -> Unit,
    onVideoClickListener: (player: PlayerInfo) -> Unit,
    onImageClickListener: (player: PlayerInfo) -> Unit,
) {
    // wrapContentHeight lets the card's height follow its content, so it is shorter when the
    // optional stats section is left out.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = UefaTheme.colors.niceBlue200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title and artwork go only to the media block; its image and video clicks report the
        // player of the match.
        PlayerOfTheMatchMediaComponent(
            imageRes = imageRes,
            placeholderRes = placeholderRes,
            title = title,
            sponsor = data.sponsorInfo,
            media = data.mediaInfo,
            onImageClickListener = { onImageClickListener(data.playerInfo) },
            onVideoClickLister = { onVideoClickListener(data.playerInfo) }
        )
        PlayerRowComponent(
            playerInfo = data.playerInfo,
            onPlayerClickListener = { onPlayerClickListener(data.playerInfo) }
        )
        // With null statistics, both the divider and the stats row are skipped and the card ends
        // at the player row; otherwise also passes the non-null value on as it.
        data.statistics?.also {
            // The divider is inset by the medium spacing on both sides but adds no vertical space,
            // so it sits directly between the player and stats rows.
            DividerComponent(
                modifier = Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.medium,
                    vertical = 0.dp
                )
            )
            StatsRowComponent(statistics = it)
        }
    }
}
