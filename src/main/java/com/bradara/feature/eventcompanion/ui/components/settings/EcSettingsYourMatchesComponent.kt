/*
 * Renders a "your matches" settings section: a heading with an optional subtitle and last-updated
 * time, then either a login prompt or the user's tickets. EcSettingsYourMatchesComponent reads
 * everything from EcYourMatchesUiModel and branches on isUserLoggedIn. The logged-in path goes to
 * YourMatchesComponent, which shows EmptyComponent when there are no tickets and otherwise lays
 * places and their matches out as one timeline. No state is kept here. The login callback is only
 * passed down to the button in NotLoggedInComponent.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatchComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlaceComponent
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemComponent
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemPlacement
import com.bradara.android.core.component.ui.compose.timeline.TimelineItemType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.onboarding.models.TicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel

/**
 * Top-level section composable: a padded heading block, then exactly one of the ticket view or the
 * login prompt, chosen by model.isUserLoggedIn.
 */
@Composable
internal fun EcSettingsYourMatchesComponent(
    model: EcYourMatchesUiModel,
    onLoginButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = UefaTheme.sizes.spacing.medium)
    ) {
        Column(
            modifier = Modifier
                .padding(
                    vertical = UefaTheme.sizes.spacing.medium,
                )
        ) {
            Text(
                text = model.title,
                color = UefaTheme.colors.content.onSurface,
                style = UefaTheme.typography.titleSmall
            )
            // The whole subtitle line, including the bracketed time, is left out when subtitle is
            // null; the title still shows.
            model.subtitle?.let { subtitle ->
                val style = UefaTheme.typography.body
                // Built from the body typography so the annotated spans match the surrounding body
                // text's size, weight and style while setting colour explicitly.
                val subtitleStyle = SpanStyle(
                    color = UefaTheme.colors.text.primary,
                    fontSize = style.fontSize,
                    fontWeight = style.fontWeight,
                    fontStyle = style.fontStyle
                )
                // Only the time span can take a colour from lastUpdatedTime; the subtitle and
                // brackets always use the primary text colour.
                val lastUpdatedTime = model.lastUpdatedTime
                val timeStyle = subtitleStyle.copy(
                    color = lastUpdatedTime?.color ?: UefaTheme.colors.text.primary
                )
                // With no lastUpdatedTime the time is empty, so a subtitle "Updated" renders as
                // "Updated ()".
                val time = lastUpdatedTime?.time ?: ""
                // Three spans in order: subtitle plus " (", the time, and ")". For subtitle
                // "Updated" and time "10:30" the text is "Updated (10:30)", and only "10:30"
                // carries timeStyle's colour.
                val text = buildAnnotatedString {
                    withStyle(subtitleStyle) {
                        append(subtitle)
                        append(" (")
                    }
                    withStyle(timeStyle) {
                        append(time)
                    }
                    withStyle(subtitleStyle) {
                        append(")")
                    }
                }
                // Every span sets its own colour, so the span colours decide what is drawn rather
                // than the color argument here.
                Text(
                    text = text,
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.body
                )
            }
        }

        // The login flag is checked before the tickets, so a logged-out user sees the login prompt
        // even if the model holds tickets.
        if (model.isUserLoggedIn) {
            YourMatchesComponent(
                tickets = model.tickets,
                iconRes = model.emptyIconResId,
                yourMatchesComponenTranslations = model.yourMatchesTranslations,
                ecSettingsTranslations = model.ecSettingsTranslations
            )
        } else {
            NotLoggedInComponent(
                translations = model.ecSettingsTranslations,
                onLoginButtonClicked = onLoginButtonClicked
            )
        }
    }
}

/**
 * Rounded surface card with a message and a login button. It takes its text from the settings
 * translations and has no other inputs.
 */
@Composable
internal fun NotLoggedInComponent(
    translations: EcYourMatchesUiModel.EcSettingTranslations,
    onLoginButtonClicked: () -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Center,
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .clip(
                shape = RoundedCornerShape(UefaTheme.sizes.radius.large)
            )
            .background(color = UefaTheme.colors.background.surface)
            .padding(UefaTheme.sizes.spacing.medium)
    ) {
        Text(
            text = translations.notLoggedInMessage,
            color = UefaTheme.colors.content.onSurface,
            style = UefaTheme.typography.title,
            modifier = Modifier
                .padding(
                    bottom = UefaTheme.sizes.spacing.medium
                ),
            textAlign = TextAlign.Start,
        )
        // The lambda calls the supplied callback on every click and passes no arguments.
        PrimaryButton(
            text = translations.loginButtonText,
            onClick = { onLoginButtonClicked() },
            shape = ButtonShape.CHIP,
            textStyle = UefaTheme.typography.buttonSmall,
            modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small)
        )
    }
}

/**
 * Placeholder card shown when the logged-in user has no tickets: a 96 dp drawable above the
 * centred empty message. The image has no content description.
 */
@Composable
internal fun EmptyComponent(
    @DrawableRes iconRes: Int,
    translations: EcYourMatchesUiModel.EcSettingTranslations
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight()
            .clip(
                shape = RoundedCornerShape(UefaTheme.sizes.radius.medium)
            )
            .background(color = UefaTheme.colors.background.surface)
            .padding(
                top = UefaTheme.sizes.spacing.medium,
                bottom = UefaTheme.sizes.spacing.large,
                start = UefaTheme.sizes.spacing.large,
                end = UefaTheme.sizes.spacing.large,
            )
    ) {
        Image(
            painter = drawablePainter(iconRes),
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
        Text(
            text = translations.emptyMessage,
            color = UefaTheme.colors.text.primary,
            style = UefaTheme.typography.caption,
            modifier = Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.medium
                ),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Chooses between the empty card and the ticket timeline. Every place adds one header row, and
 * each of its matches adds one row after it.
 */
@Composable
internal fun YourMatchesComponent(
    tickets: List<ECOPlace>,
    @DrawableRes iconRes: Int,
    yourMatchesComponenTranslations: TicketsScreenTranslations,
    ecSettingsTranslations: EcYourMatchesUiModel.EcSettingTranslations
) {

    // An empty list never builds the LazyColumn, so only the placeholder is shown.
    if (tickets.isEmpty()) {
        EmptyComponent(iconRes, ecSettingsTranslations)
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .clip(shape = RoundedCornerShape(UefaTheme.sizes.radius.medium))
                .background(color = UefaTheme.colors.background.surface)
        ) {
            // The loop runs inside the LazyColumn's builder, so all places and matches become one
            // flat list. Places with 2 and 1 matches give 5 rows: header, match, match, header,
            // match.
            tickets.forEachIndexed { placeIndex, place ->
                val isLast = placeIndex == tickets.lastIndex
                item {
                    TimelineItemComponent(
                        placement = if (placeIndex == 0) {
                            TimelineItemPlacement.FIRST
                        } else {
                            TimelineItemPlacement.MIDDLE
                        },
                        type = TimelineItemType.EVENT,
                        p = 5.dp,
                        y = 34.dp,
                    ) { ECOPlaceComponent(place) }
                }

                itemsIndexed(place.matches) { matchIndex, match ->
                    TimelineItemComponent(
                        placement = if (matchIndex == place.matches.lastIndex && isLast) {
                            TimelineItemPlacement.LAST
                        } else {
                            TimelineItemPlacement.MIDDLE
                        },
                        type = TimelineItemType.ITEM,
                    ) {
                        // The label is looked up by the match's realTicketsCount. When that lookup
                        // gives null, an empty string is passed, and the count itself is still
                        // shown through ticketsCount.
                        val label = yourMatchesComponenTranslations.ticketsCountLabels[match.realTicketsCount]
                        ECOMatchComponent(
                            match,
                            ticketsCount = match.realTicketsCount,
                            ticketsLabel = label ?: "",
                            toolTipMessage = yourMatchesComponenTranslations.tooltipDescription,
                        )
                    }
                }
            }
        }
    }
}
