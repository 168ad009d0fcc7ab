/*
 * Renders the compact header entry for one compared item as a single row of avatar, title and
 * optional subtitle, mirrored by position. The FIRST item puts its avatar at the start and aligns
 * its text to the start. The SECOND item puts its avatar at the end and aligns its text to the
 * end, so two entries placed side by side face each other.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.AvatarSize
import com.bradara.feature.stats.comparison.components.StatsComparisonItemAvatarComponent
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel

@Composable
internal fun HeaderSlotMiniComponent(
    modifier: Modifier = Modifier,
    model: StatsComparisonItemUiModel,
    position: StatsComparisonItemPosition
) {
    // Both whens have no else branch. A new position value will therefore not compile until it is
    // mapped here and in textAlignment below.
    val horizontalArrangement = when (position) {
        StatsComparisonItemPosition.FIRST -> Arrangement.Start
        StatsComparisonItemPosition.SECOND -> Arrangement.End
    }

    // The column's horizontalAlignment stays Start, but each Text fills the full width. This
    // textAlign is what actually moves the text to the end for SECOND.
    val textAlignment = when (position) {
        StatsComparisonItemPosition.FIRST -> TextAlign.Start
        StatsComparisonItemPosition.SECOND -> TextAlign.End
    }

    // The text column is weighted 1f, so it takes the width left after the avatar. Long titles
    // then ellipsize on one line instead of pushing the avatar out of the row.
    Row(
        modifier = modifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            if (position == StatsComparisonItemPosition.FIRST) {
                // The avatar is emitted before the text only for FIRST. SECOND emits it after the
                // column, which puts it on the opposite side.
                StatsComparisonItemAvatarComponent(model.avatarData, AvatarSize.HEADER_COLLAPSED)
            }

            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = UefaTheme.sizes.spacing.small),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = model.title.resolveComposable(),
                        modifier = Modifier.fillMaxWidth(),
                        color = UefaTheme.colors.text.primary,
                        style = UefaTheme.typography.compactTitle,
                        textAlign = textAlignment,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    model.subtitle?.let {
                        // The subtitle shares the title's alignment and one-line ellipsis. It is
                        // skipped entirely when null, which leaves the title vertically centred on
                        // its own.
                        Text(
                            text = it.resolveComposable(),
                            modifier = Modifier.fillMaxWidth(),
                            color = UefaTheme.colors.text.secondary,
                            style = UefaTheme.typography.compactSubtitle,
                            textAlign = textAlignment,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            )

            if (position == StatsComparisonItemPosition.SECOND) {
                StatsComparisonItemAvatarComponent(model.avatarData, AvatarSize.HEADER_COLLAPSED)
            }
        }
    )
}
