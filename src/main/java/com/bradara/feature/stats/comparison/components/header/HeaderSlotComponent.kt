/*
 * Renders the expanded header card for one compared item. The card is a rounded, translucent
 * highlight box with a selection icon in its top-end corner and a centred column below it. The
 * column holds the avatar, the title, an optional subtitle and, for players only, a row with a
 * team logo and an optional country logo. Everything shown is read from the single model passed
 * in. The item's isSelectable flag drives both the icon state and the title colour, so the two
 * always change together.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatarComponent
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

/**
 * The caller's modifier is applied first and then made to fill all the space offered, so the
 * slot's bounds come from the parent layout.
 */
@Composable
internal fun HeaderSlotComponent(
    modifier: Modifier,
    item: StatsComparisonItemUiModel
) {
    // Clip comes before background in the chain, so the translucent highlight (the surface
    // highlight colour at 30% alpha) is painted inside the rounded corners rather than as a
    // square.
    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
            .background(
                color = UefaTheme.colors.surface.highlight.copy(alpha = .3f)
            ),
        contentAlignment = Alignment.TopEnd,
        content = {
            HeaderSelectIconComponent(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(UefaTheme.sizes.spacing.extraSmall)
                    .size(UefaTheme.sizes.spacing.extraLarge),
                selected = item.isSelectable
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UefaTheme.sizes.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    StatsComparisonItemAvatarComponent(item.avatarData, AvatarSize.HEADER_EXPANDED)

                    Spacer(Modifier.height(UefaTheme.sizes.spacing.small))

                    Text(
                        text = item.title.resolveComposable(),
                        color = if (item.isSelectable)
                            UefaTheme.colors.brand.accent
                        else
                            UefaTheme.colors.text.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = UefaTheme.typography.headerTitle
                    )

                    item.subtitle?.let {
                        // This is drawn only when the subtitle is non-null. Without a subtitle,
                        // the column goes straight from the title to the logo row, with no gap
                        // left in its place.
                        Text(
                            text = it.resolveComposable(),
                            color = UefaTheme.colors.text.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = UefaTheme.typography.headerSubtitle
                        )
                    }

                    if (item is StatsComparisonItemUiModel.TypePlayer.Player) {
                        // The type check smart-casts item so its player logo URLs can be read.
                        // Other item types end after the title block and show no logo row.
                        Spacer(Modifier.height(UefaTheme.sizes.spacing.small))

                        // The row is only as wide as its logos, so the column's CenterHorizontally
                        // alignment keeps it centred under the title. Both logos use
                        // ClubLogoSize.S in a box of the large spacing size.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                            content = {
                                val size = ClubLogoSize.S

                                ClubLogoComponent(
                                    modifier = Modifier.size(UefaTheme.sizes.spacing.large),
                                    data = ClubLogoData.of(item.playerTeamLogoUrl),
                                    size = size
                                )
                                item.playerCountryLogoUrl?.let {
                                    // The spacer sits inside the null check together with the
                                    // country logo. A player without a country URL therefore shows
                                    // only the team logo, with no trailing gap.
                                    Spacer(Modifier.width(UefaTheme.sizes.spacing.small))

                                    ClubLogoComponent(
                                        modifier = Modifier.size(UefaTheme.sizes.spacing.large),
                                        data = ClubLogoData.of(it),
                                        size = size
                                    )
                                }
                            }
                        )
                    }
                }
            )
        }
    )
}
