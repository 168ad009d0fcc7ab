/*
 * Renders the footer strip of a match unit by choosing one footer layout from the runtime subtype
 * of the footer data and, for some subtypes, from where the unit is placed.
 * MatchUnitFooterComponent is the entry point and dispatches to the other composables: a
 * broadcaster row, centered footer text, a text link, a new-updates indicator and penalty or
 * lineup components. Text footers take their typography from the match size through
 * resolveTextStyle. Translation overrides take priority, and string resources are the fallback
 * when they are null.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.WatchHighlightsButtonComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BroadcasterFooterData
import com.bradara.feature.match.ui.data.BroadcasterUiModel
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchMinuteFooterData
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.NewUpdatesIndicator
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.matchunit.MatchSize
import com.bradara.uel.R

/**
 * Lays out a "watch on" label followed by one accent link per broadcaster in a single centered
 * row, with horizontal padding and no vertical padding. Every item is drawn as link, separator
 * text and launch icon, in that order.
 */
@Composable
fun BroadcasterComponent(
    modifier: Modifier = Modifier,
    text: String,
    broadcasters: List<BroadcasterUiModel>,
    textStyle: TextStyle,
    linkTextStyle: TextStyle
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.l, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.text.primary,
            style = textStyle
        )
        // Tapping a broadcaster link ignores the Context that TextLinkComponent supplies and calls
        // the item's handleLink. With three broadcasters, lastIndex is 2, so indices 0 and 1 get
        // ", " and index 2 gets an empty separator.
        broadcasters.forEachIndexed { index, item ->
            TextLinkComponent(
                modifier = Modifier.wrapContentWidth(),
                text = item.name,
                onClick = { _ -> item.handleLink() },
                style = linkTextStyle
            )
            // Keying remember on both index and lastIndex recomputes the separator when the list
            // grows or shrinks, so the former last item gains its comma.
            Text(
                // Separator between broadcasters, none after the last one
                text = remember(index, broadcasters.lastIndex) { if (index < broadcasters.lastIndex) ", " else "" },
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
                color = UefaTheme.colors.text.primary,
                style = textStyle
            )
            // The padding is applied after the 12dp size, so it shrinks the drawn icon inside that
            // 12dp box. The icon is drawn after every broadcaster, including the last.
            Image(
                painter = drawablePainter(R.drawable.ic_launch),
                contentDescription = "",
                modifier = Modifier
                    .size(12.dp)
                    .padding(UefaTheme.sizes.spacing.xxs)
            )
        }
    }
}

/**
 * Draws centered primary-colour text. fillMaxWidth and wrapContentHeight are appended after
 * whatever the caller's modifier already holds.
 */
@Composable
private fun FooterText(
    modifier: Modifier,
    text: String,
    style: TextStyle
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        color = UefaTheme.colors.text.primary,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Footer dispatcher. The Box wraps the chosen content with the caller's modifier, so it is laid
 * out even when no branch draws anything.
 */
@Composable
internal fun MatchUnitFooterComponent(
    modifier: Modifier = Modifier,
    footerData: BaseMatchUnitFooterData,
    matchUnitPlacement: MatchUnitPlacement,
    translations: MatchItemTranslations?,
    matchSize: MatchSize
) {
    Box(modifier = modifier) {
        // Any footer subtype not matched here falls to the final else and leaves the Box empty.
        when (footerData) {
            is BroadcasterFooterData -> {
                // Broadcasters are shown only on a match card and only when the list is non-empty.
                // In any other placement, or with an empty list, this branch draws nothing.
                if (matchUnitPlacement == MatchUnitPlacement.MATCH_CARD) {
                    if (footerData.broadcasters.isNotEmpty()) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // The divider sits above the broadcaster row, inset by the large
                            // spacing on both sides, with medium spacing below it.
                            DividerComponent(
                                modifier = Modifier.padding(
                                    start = UefaTheme.sizes.spacing.l,
                                    end = UefaTheme.sizes.spacing.l,
                                    bottom = UefaTheme.sizes.spacing.m
                                )
                            )
                            // The label always comes from the string resource because no
                            // translation override is consulted here. The body and link typography
                            // are fixed rather than derived from matchSize.
                            BroadcasterComponent(
                                text = stringResource(id = R.string.core_lib_match_broadcasters_watch_on),
                                broadcasters = footerData.broadcasters,
                                textStyle = UefaTheme.typography.bodySmall,
                                linkTextStyle = UefaTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }

            is LineupsFooterData -> MatchUnitLineupsAvailableComponent(
                modifier = Modifier.wrapContentHeight(),
                linupsLabel = translations?.lineUps ?: stringResource(R.string.core_lib_lineup_starting_eleven)
            )

            is LiveFooterData -> {
                // A live match shows its minute string, while the match-minute footer below shows
                // its text field. Both go through FooterText with size-dependent typography.
                FooterText(
                    modifier = Modifier.wrapContentWidth(),
                    text = footerData.minute,
                    style = resolveTextStyle(matchSize)
                )
            }

            is MatchMinuteFooterData -> {
                FooterText(
                    modifier = Modifier.wrapContentWidth(),
                    text = footerData.text,
                    style = resolveTextStyle(matchSize)
                )
            }

            is LiveUpdatesFooterData -> MatchUnitLiveUpdatesIndicatorComponent(
                modifier = Modifier.wrapContentHeight(),
                liveUpdatesLabel = translations?.liveUpdates ?: stringResource(R.string.core_lib_live_reporting)

            )

            is UpcomingFooterData -> {
                // The hospitality link appears only in the HOSPITALITY placement and only when
                // ctaText is non-null. Otherwise an upcoming match has no footer.
                if (matchUnitPlacement == MatchUnitPlacement.HOSPITALITY) {
                    // The footer's onClick already has the (Context) -> Unit shape, so it is
                    // handed straight to the link. The link falls back to the default labelSmall
                    // style.
                    footerData.ctaText?.let { hospitalityCta ->
                        TextLinkComponent(
                            modifier = Modifier.wrapContentWidth(),
                            text = hospitalityCta,
                            onClick = footerData.onClick
                        )
                    }
                }
            }

            is PenaltiesFooterData -> MatchUnitPenaltyComposition(
                modifier = Modifier.wrapContentWidth(),
                homePenalties = footerData.homePenalties,
                awayPenalties = footerData.awayPenalties,
                matchSize = matchSize
            )

            is ResultPenaltiesFooterData -> {
                // Styled through textStyleForSize rather than resolveTextStyle, on a highlight
                // background with primary content colour.
                MatchUnitPenaltyScoreComponent(
                    modifier = Modifier.wrapContentWidth(),
                    homeScore = footerData.penaltyHomeScore,
                    awayScore = footerData.penaltyAwayScore,
                    backgroundColor = UefaTheme.colors.text.highlight,
                    contentColor = UefaTheme.colors.text.primary,
                    textStyle = textStyleForSize(matchSize)
                )
            }

            is MatchStatusFooterData -> {
                // The status text is converted to a String during composition by resolveComposable
                // before FooterText receives it.
                FooterText(
                    modifier = Modifier.wrapContentWidth(),
                    text = footerData.text.resolveComposable(),
                    style = resolveTextStyle(matchSize)
                )

            }

            is WatchHighlightsFooterData -> when (matchUnitPlacement) {
                // On a match card the footer becomes a highlights button. The lambda forwards
                // whatever Context the button passes to the footer's onClick.
                MatchUnitPlacement.MATCH_CARD -> footerData.let { footer ->
                    WatchHighlightsButtonComponent(
                        modifier = Modifier.wrapContentWidth(),
                        text = translations?.watchHighlights
                            ?: stringResource(R.string.core_lib_match_card_watch_highlights),
                        color = UefaTheme.colors.brand.accent,
                        iconRes = R.drawable.ic_watch_live,
                        onClick = { context -> footer.onClick(context) },
                    )
                }

                // In the match detail header the same footer is shown as plain text from
                // footerData.text. Every other placement renders nothing for highlights.
                MatchUnitPlacement.MATCH_DETAIL_HEADER -> {
                    FooterText(
                        modifier = Modifier.wrapContentWidth(),
                        text = footerData.text,
                        style = resolveTextStyle(matchSize)
                    )
                }

                else -> Unit
            }
            is NewUpdatesIndicator -> NewUpdatesIndicatorComponent(modifier = Modifier, model = footerData)
            else -> Unit
        }
    }
}

/**
 * Draws a 6dp accent dot followed by the model's text in accent colour, in a centered row padded
 * like the broadcaster row.
 */
@Composable
fun NewUpdatesIndicatorComponent(
    modifier: Modifier = Modifier,
    model: NewUpdatesIndicator,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.l, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The dot's shape comes from clipping before the background is applied. Reversing that
        // order would paint a square.
        Box(
            modifier = Modifier
                .size(6.dp)
                .clip(CircleShape)
                .background(UefaTheme.colors.brand.accent)
        )
        Text(
            text = model.text,
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.brand.accent,
            style = UefaTheme.typography.labelSmall
        )
    }
}

/**
 * Accent-coloured clickable text whose click handler receives the current Context. This spares
 * callers from reading LocalContext themselves.
 */
@Composable
private fun TextLinkComponent(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (Context) -> Unit,
    style: TextStyle = UefaTheme.typography.labelSmall
) {
    // The Context is read once per composition and captured by the clickable lambda. As a result,
    // onClick gets the Context of the composition that drew the link.
    val context = LocalContext.current
    Text(
        text = text,
        modifier = modifier.clickable { onClick(context) },
        color = UefaTheme.colors.brand.accent,
        style = style
    )
}

/**
 * Maps the match size to footer typography, for example M to bodySmall and L to bodyMedium.
 */
@Composable
fun resolveTextStyle(matchSize: MatchSize): TextStyle {
    // This when is used as an expression with no else branch. It compiles only while M and L cover
    // every MatchSize, so any new size needs its own branch here.
    return when (matchSize) {
        MatchSize.M -> UefaTheme.typography.bodySmall
        MatchSize.L -> UefaTheme.typography.bodyMedium
    }
}
