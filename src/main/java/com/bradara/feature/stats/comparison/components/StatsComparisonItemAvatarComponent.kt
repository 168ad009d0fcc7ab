/*
 * Chooses how to draw a comparison item's avatar from the kind of StatsComparisonAvatarData it
 * receives: a club logo for a team, a text avatar for text, and a photo for a player. The
 * AvatarSize argument supplies every dimension and, for text, the style and background colour, so
 * one component serves each size variant.
 */
package com.bradara.feature.stats.comparison.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.avatar.TextAvatar
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData
import com.bradara.uel.R

@Composable
fun StatsComparisonItemAvatarComponent(avatar: StatsComparisonAvatarData, type: AvatarSize) {
    when (avatar) {
        is StatsComparisonAvatarData.Team -> ClubLogoComponent(
            modifier = Modifier
                .size(type.avatarSize)
                .conditional(avatar.teamLogoUrl == null) {
                    // Applied only when the logo URL is null, so a missing logo shows its
                    // placeholder faded to 30% opacity.
                    alpha(0.3f)
                },
            data = avatar.teamLogoUrl?.let {
                // Reached only for a non-null URL; a null URL falls through the elvis to
                // ClubLogoData.EMPTY.
                ClubLogoData.of(
                    logoUrl = it
                )
            } ?: ClubLogoData.EMPTY,
            size = type.clubLogoSize,
            color = if (avatar.isNational) {
                R.drawable.ic_all_comparison_team_placeholder
            } else {
                R.drawable.ic_all_comparison_club_placeholder
            }
        )
        is StatsComparisonAvatarData.Text -> {
            // The text is wrapped in ComposeStringBuilder for TextAvatar, and its size is passed
            // as the raw value of avatarSize rather than as Dp.
            val stringBuilder = ComposeStringBuilder(avatar.text)
            TextAvatar(
                text = stringBuilder,
                size = type.avatarSize.value,
                textStyle = type.textStyle(),
                backgroundColor = type.textAvatarBackgroundColor(),
            )
        }
        is StatsComparisonAvatarData.Player -> {
            // A null photo URL becomes an empty string, and the avatar is faded to 30% opacity by
            // the same rule used for team logos.
            PlayerAvatar(
                placeholderRes = R.drawable.ic_all_comparison_players_placeholder,
                modifier = Modifier
                    .size(type.avatarSize)
                    .conditional(avatar.playerAvatarUrl == null) {
                        alpha(0.3f)
                    },
                imageUrl = avatar.playerAvatarUrl.orEmpty()
            )
        }
    }
}
