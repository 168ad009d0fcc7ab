/*
 * Draws one team's side of a match unit as a row with the club logo, a spacer and a column holding
 * the team name. For the home team, the whole row is switched to right-to-left so it mirrors the
 * away side. The name starts at the theme's team-name style. Each layout pass that reports
 * overflow shrinks the font until it reaches the minimum style's size. A country code line can
 * follow under the name.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.UnknownTeamData

@Composable
fun MatchUnitTeamComponent(modifier: Modifier = Modifier, data: BaseMatchUnitTeamData, matchUnitPlacement: MatchUnitPlacement) {

    // Home team content is laid out right-to-left
    val layoutDirection = if (data.isHomeTeam) LayoutDirection.Rtl else LayoutDirection.Ltr

    // Under RTL the Row places its first child, the logo, at the right end, with the spacer and
    // name column to its left.
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {

        // The row is clickable only in the match detail header and only for full team data; the
        // smart cast lets onTeamClicked be called. Every other case gets a bare Modifier, so the
        // later then() adds nothing.
        val clickDataVariableName = if (matchUnitPlacement == MatchUnitPlacement.MATCH_DETAIL_HEADER && data is MatchUnitTeamData) {
            Modifier.clickable(
                onClick = { data.onTeamClicked() }
            )
        } else {
            Modifier
        }

        Row(
            modifier = modifier
                .then(clickDataVariableName),
            verticalAlignment = Alignment.CenterVertically
        ) {

            val clubLogoPaddingModifier = Modifier.size(UefaTheme.sizes.dimens.clubLogo)

            // Unknown teams still get a logo slot of the same size, filled with empty logo data;
            // any other BaseMatchUnitTeamData subtype draws no logo at all.
            when (data) {
                is UnknownTeamData -> {
                    ClubLogoComponent(
                        modifier = clubLogoPaddingModifier,
                        data = ClubLogoData.EMPTY,
                        size = ClubLogoSize.M,
                    )
                }

                is MatchUnitTeamData -> {
                    ClubLogoComponent(
                        modifier = clubLogoPaddingModifier,
                        data = data.clubData,
                        size = ClubLogoSize.M,
                    )
                }

                else -> Unit
            }

            // A title with no space counts as one word and is kept on a single line that clips. A
            // title like "Real Madrid" splits into two parts and so gets up to two wrapping lines
            // with an ellipsis.
            val isTwoTeamNamesFitInPort = data.title.split(" ").size == 1

            val maxLines = if (isTwoTeamNamesFitInPort) 1 else 2
            val softWrap = !isTwoTeamNamesFitInPort
            val defaultStyle = UefaTheme.typography.teamName
            // The minimum style is used only for its font size, as the floor for the shrinking
            // loop below.
            val defaultStyleMin = UefaTheme.typography.teamNameMin
            // Keyed on the title, so a new title starts again from the default size.
            val (style, setStyle) = remember(data.title) { mutableStateOf(defaultStyle) }

            Spacer(modifier = Modifier.width(UefaTheme.sizes.dimens.logoSpacing))

            // Start padding follows the Row's direction, so it always sits on the side facing the
            // logo, for home and away alike.
            Column(
                modifier = Modifier.padding(start = UefaTheme.sizes.dimens.textStartPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Because text direction is forced to LTR here, End means right-aligned for home
                // names and Start means left-aligned for away names.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // the team name itself is always laid out LTR
                    val onTextLayout = remember(style, defaultStyleMin, setStyle) {
                        { textLayoutResult: TextLayoutResult ->
                            //returns true when line is visually wider than the layout width
                            val currentFontSize = style.fontSize
                            val minimumFontSize = defaultStyleMin.fontSize
                            // Each shrink calls setStyle, which recomposes, lays the text out
                            // again and calls this callback once more. The loop ends when the text
                            // stops overflowing or the size is no longer above the minimum. For
                            // example, 20sp overflows, 18sp fits, and it stops.
                            if (currentFontSize > minimumFontSize && textLayoutResult.hasVisualOverflow) {
                                //decrease font size by 10% each iteration
                                setStyle(style.copy(fontSize = currentFontSize * 0.9))
                            }
                        }
                    }

                    Text(
                        text = data.title,
                        color = UefaTheme.colors.text.primary,
                        style = style,
                        textAlign = if (data.isHomeTeam) {
                            TextAlign.End
                        } else {
                            TextAlign.Start
                        },
                        overflow = if (softWrap) TextOverflow.Ellipsis else TextOverflow.Clip,
                        softWrap = softWrap,
                        maxLines = maxLines,
                        onTextLayout = onTextLayout,
                    )
                }

                // The country line appears only for full team data that has displayCountryCode set
                // and a non-null country, wrapped in parentheses, so "ESP" shows as "(ESP)".
                if (data is MatchUnitTeamData && data.displayCountryCode)
                    data.country?.let {
                        Text(
                            text = "($it)",
                            color = UefaTheme.colors.text.secondary,
                            textAlign = TextAlign.Start,
                            style = UefaTheme.typography.countryCode,
                        )
                    }
            }
        }
    }
}
