/*
 * Builds a screen that lists ticket places and their matches as one vertical timeline under a
 * collapsing toolbar, followed by an FAQ line with a clickable link. ECOYourTicketsScreen creates
 * the scaffold state and passes the tickets and translations to Content. Content flattens each
 * place and its matches into lazy list items and decides which item opens or closes the timeline.
 * FAQFooter renders the translated FAQ text and forwards link taps to the callback passed in at
 * the top.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.appbar.CollapsibleAppBar
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlaceComponent
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemComponent
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemPlacement
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations

import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun ECOYourTicketsScreen(
    userName: String,
    tickets: List<ECOPlace>,
    translations: TicketsScreenTranslations,
    onFaqLinkClick: () -> Unit
) {
    // The same remembered state is given to both the scaffold and CollapsibleAppBar, so the bar
    // follows the scaffold's collapse position across recompositions.
    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    // The toolbar title is welcomeTitle with every "%s" replaced by userName, then a line break,
    // then title; for example "Hi %s" with "Ana" and "Your tickets" gives "Hi Ana\nYour tickets".
    // If welcomeTitle has no "%s", the name does not appear.
    CollapsingToolbarScaffold(
        state = scaffoldState,
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary),
        toolbar = {
            CollapsibleAppBar(scaffoldState,
                translations.welcomeTitle.replace("%s", userName) + "\n" + translations.title,
                translations.ticketsTitle,
                UefaTheme.colors.background.primary
            )
        },
    ) {
        Content(tickets, onFaqLinkClick, translations)
    }
}

/**
 * Both spans use the caption typography and the secondary text colour, so the underline is the
 * only visual difference between the plain text and the link.
 */
@Composable
fun FAQFooter(onFaqLinkClick: () -> Unit, translations: TicketsScreenTranslations) {
    AnnotatedClickableText(
        text = translations.faqsTitle,
        linkText = translations.faqsLink,
        textStyle = SpanStyle(
            color = UefaTheme.colors.text.secondary,
            fontSize = UefaTheme.typography.caption.fontSize,
            fontWeight = UefaTheme.typography.caption.fontWeight,
            fontStyle = UefaTheme.typography.caption.fontStyle
        ),
        linkStyle = SpanStyle(
            color = UefaTheme.colors.text.secondary,
            fontSize = UefaTheme.typography.caption.fontSize,
            fontWeight = UefaTheme.typography.caption.fontWeight,
            fontStyle = UefaTheme.typography.caption.fontStyle,
            textDecoration = TextDecoration.Underline,
        ),
        onLinkClicked = onFaqLinkClick
    )
}

/**
 * Padding comes before background in the modifier chain, so the primary background covers only the
 * area inside the horizontal padding.
 */
@Composable
fun Content(
    places: List<ECOPlace>,
    onFaqLinkClick: () -> Unit,
    translations: TicketsScreenTranslations
) = Column(
    modifier = Modifier
        .padding(
            start = UefaTheme.sizes.spacing.medium,
            end = UefaTheme.sizes.spacing.medium
        )
        .background(UefaTheme.colors.background.primary)
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
            .background(UefaTheme.colors.background.secondary),
    ) {
        // Each place adds one header item followed by one item per match, so the list reads place,
        // its matches, then the next place. An empty places list produces no rows, and only the
        // spacer and footer are shown.
        places.forEachIndexed { placeIndex, place ->
            val isLast = placeIndex == places.lastIndex

            item {
                // Only the first place header opens the timeline. If the last place has no
                // matches, its header closes the timeline.
                val placeItemPlacement = when {
                    // This case is checked before FIRST, so a single place with no matches gets
                    // LAST. With two places where the first has matches, the first header is FIRST
                    // and the second header is MIDDLE, or LAST if it has no matches.
                    isLast && place.matches.isEmpty() -> TimelineItemPlacement.LAST
                    placeIndex == 0 -> TimelineItemPlacement.FIRST
                    else -> TimelineItemPlacement.MIDDLE
                }
                TimelineItemComponent(
                    placement = placeItemPlacement, type = TimelineItemType.EVENT,
                    p = 5.dp, y = 34.dp
                ) {
                    ECOPlaceComponent(item = place)
                }
            }

            itemsIndexed(place.matches) { matchIndex, match ->
                // Only the last match of the last place closes the timeline.
                val childItemPlacement = when (matchIndex) {
                    // For the last place with three matches, indices 0 and 1 are MIDDLE and index
                    // 2 is LAST. In earlier places every match is MIDDLE, so the line continues
                    // into the next header.
                    place.matches.lastIndex -> if (isLast) TimelineItemPlacement.LAST else TimelineItemPlacement.MIDDLE
                    else -> TimelineItemPlacement.MIDDLE
                }
                TimelineItemComponent(
                    placement = childItemPlacement, type = TimelineItemType.ITEM
                ) {
                    ECOMatchComponent(
                        item = match,
                        ticketsCount = match.realTicketsCount,
                        ticketsLabel = translations.ticketsCountLabels[match.realTicketsCount] ?: "",
                        toolTipMessage = translations.tooltipDescription,
                    )
                }
            }
        }
    }
    // Adds fixed vertical space between the rounded list and the FAQ footer.
    Spacer(Modifier.height(UefaTheme.sizes.spacing.medium))
    FAQFooter(onFaqLinkClick = onFaqLinkClick, translations = translations)
}
