/*
 * Shows one team's logo and name side by side, as one half of a match row. It draws a placeholder
 * logo for an unknown team, or the club's logo otherwise. For the home team the layout direction
 * is right-to-left, so the row mirrors and the name sits toward the centre. A single-word name
 * stays on one line and shrinks until it fits. A two-or-more-word name wraps to two lines with an
 * ellipsis.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection

import com.bradara.android.core.component.ui.compose.R
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.match.data.BaseMatchUnitTeamData
import com.bradara.android.core.component.ui.compose.match.data.MatchUnitTeamData
import com.bradara.android.core.component.ui.compose.match.data.UnknownTeamData
import com.bradara.android.core.component.ui.compose.player.ClubLogo
import com.bradara.android.core.theme.compose.UefaTheme

/**
 * Each overflowing layout multiplies the font size by this factor, so 20sp becomes 18sp, then
 * 16.2sp.
 */
private const val FONT_SCALE = 0.9

@Composable
fun MatchUnitTeamComponent(
    modifier: Modifier = Modifier,
    data: BaseMatchUnitTeamData
) {
    // Under Rtl, Start means the right edge. The home team's logo therefore sits at the right with
    // the name to its left, and the Column's start padding also moves to the right.
    val layoutDirection = if (data.isHomeTeam) LayoutDirection.Rtl else LayoutDirection.Ltr

    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val logoModifier = Modifier.requiredSize(UefaTheme.sizes.spacing.l)
            // An unknown team gets the placeholder image with an empty content description; known
            // teams pass their club data to ClubLogo.
            when (data) {
                is UnknownTeamData -> {
                    Image(
                        painter = drawablePainter(R.drawable.placeholder_club),
                        contentDescription = "",
                        modifier = logoModifier
                    )
                }
                is MatchUnitTeamData -> ClubLogo(modifier = logoModifier, data = data.clubData)
            }

            // The title is split on single spaces, so "Real Madrid" gives two parts: up to two
            // wrapped lines with an ellipsis. A single part gives one unwrapped line that is
            // clipped instead.
            val (maxLines, isMultiLine) = data.title.split(" ").let {
                if (it.size == 1) {
                    1 to false
                } else {
                    2 to true
                }
            }

            val initialTextStyle = UefaTheme.typography.m_110_SystemSemi
            // Held across recompositions of the same title so each overflowing layout shrinks from
            // the last reduced size rather than starting again from the theme size.
            val (textStyle, updateTextStyle) = remember(data.title, initialTextStyle) { mutableStateOf(initialTextStyle) }

            // This gap is added to the Column's start padding, so the logo-to-name distance is
            // their sum.
            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs2))

            Column(
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs3),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.title,
                    color = UefaTheme.colors.neutrals.text01,
                    maxLines = maxLines,
                    softWrap = isMultiLine,
                    style = textStyle,
                    textAlign = TextAlign.Start,
                    overflow = if (isMultiLine) TextOverflow.Ellipsis else TextOverflow.Clip,
                    onTextLayout = { textLayoutResult ->
                        // Shrink a single-word title until it fits the available width
                        if (isMultiLine.not() && textLayoutResult.didOverflowWidth) {
                            // Writing the smaller style changes state and triggers another
                            // composition and layout. That layout calls back here again, so the
                            // size keeps shrinking until the title no longer overflows its width.
                            updateTextStyle(textStyle.copy(fontSize = textStyle.fontSize * FONT_SCALE))
                        }

                    }
                )

                // The country line appears only for a known team whose displayCountryCode is set
                // and whose country is non-null; a country X is shown as "(X)".
                if (data is MatchUnitTeamData && data.displayCountryCode) {
                    data.country?.let { country ->
                        Text(
                            text = "($country)",
                            color = UefaTheme.colors.neutrals.text03,
                            style = UefaTheme.typography.xs_110_System,
                            textAlign = TextAlign.Start
                        )
                    }
                }
            }
        }
    }
}
