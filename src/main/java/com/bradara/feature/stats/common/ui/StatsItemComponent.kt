/*
 * Draws one row of a stats card for either a player or a team. The rank sits on the left, then an
 * image, then the name, and the stat value sits at the right end. Player rows also get a second
 * line with a club badge, the team code and the position. Tapping the row picks one of two
 * callbacks by the item's subtype, and both callbacks do nothing unless the caller passes them.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.StatsCardItemData

/**
 * competitionId is only read on a player click, where it goes into the detail params; a team click
 * passes just the team id.
 */
@Composable
fun StatsItemComponent(
    item: StatsCardItemData,
    competitionId: String,
    onPlayerClick: (String, List<PlayerDetailParams>) -> Unit = { _, _ -> },
    onTeamClick: (String) -> Unit = {}
) {
    Row(
        modifier = Modifier
            .height(62.dp)
            .padding(horizontal = UefaTheme.sizes.spacing.large)
            .clickable {
                // A player click sends a one-element list whose params hold only the competition
                // id, with seasonId and phase left null.
                when (item) {
                    is StatsCardItemData.Player ->
                        onPlayerClick(
                            item.playerId,
                            arrayListOf(
                                PlayerDetailParams(
                                    competitionId = competitionId,
                                    seasonId = null,
                                    phase = null
                                )
                            )
                        )

                    is StatsCardItemData.Team ->
                        onTeamClick(item.teamId)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight 1f and fill, this block takes all the width the value text and its spacer
        // leave. A long name is then cut with an ellipsis instead of pushing the value off the
        // row.
        Row(
            modifier = Modifier.weight(1f, fill = true),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // wrapContentWidth keeps the rank only as wide as its text, so the image starts right
            // after it plus the medium spacer.
            Text(
                text = item.rank(),
                modifier = Modifier.wrapContentWidth(),
                color = UefaTheme.colors.content.secondary,
                style = UefaTheme.typography.label
            )


            Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))


            // Both branches reserve a 40dp box. The player avatar uses requiredSize, which keeps
            // 40dp even under tighter incoming constraints. The team logo uses size and the M logo
            // variant.
            when (item) {
                is StatsCardItemData.Player -> PlayerAvatar(
                    modifier = Modifier.requiredSize(40.dp),
                    imageUrl = item.playerImageUrl
                )


                is StatsCardItemData.Team -> ClubLogoComponent(
                    Modifier.size(40.dp),
                    item.clubLogoData,
                    size = ClubLogoSize.M
                )
            }

            Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The name fills the width the weighted block gives it and shows one line, ending
                // in an ellipsis when it doesn't fit.
                Text(
                    text = item.name(),
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    color = UefaTheme.colors.content.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UefaTheme.typography.title
                )

                // Only players get the subtitle line. A team row shows its name alone, centred by
                // the parent row's vertical alignment.
                if (item is StatsCardItemData.Player) {
                    Spacer(Modifier.height(UefaTheme.sizes.spacing.small))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ClubLogoComponent(
                            Modifier.size(14.dp),
                            item.teamBadge,
                            size = ClubLogoSize.S,
                        )
                        Spacer(Modifier.width(UefaTheme.sizes.spacing.extraSmall))
                        // The weight lets the caption use whatever width the 14dp badge and its
                        // spacer leave. The text joins the team code and the position with a
                        // bullet, for example a code and "Forward" as "<code> • Forward", on one
                        // line with a minimum text size.
                        AutoDownscaleText(
                            Modifier.weight(1f, fill = true),
                            "${item.teamCode} • ${item.playerPosition}",
                            textStyle = UefaTheme.typography.caption,
                            maxLines = 1,
                            color = UefaTheme.colors.content.secondary,
                            minTextSize = UefaTheme.sizes.font.minimum
                        )
                    }
                }
            }
        }

        Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))


        // The value has no weight, so it is measured at its natural width first. The weighted
        // block then shrinks around it, and the value is aligned to the end.
        Text(
            text = item.value(),
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.value,
            textAlign = TextAlign.End,
        )
    }
}
