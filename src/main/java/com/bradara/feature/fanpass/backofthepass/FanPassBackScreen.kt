/*
 * Renders the back of a fan pass as a Compose screen. The screen reads state from an injected view
 * model and asks it to load data for the given competition id. It then draws a close button above
 * a scrollable rounded card. ItemsList fills the card with the user's details, a shortened pass
 * reference, the benefit texts and optional support and conditions links, using NormalItem,
 * LinkItem and text-based dividers. The click callbacks receive article tags from the state, and
 * navigation on click is left to the caller.
 */
package com.bradara.feature.fanpass.backofthepass

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.fanpass.backofthepass.models.BackScreenTranslations
import com.bradara.feature.fanpass.backofthepass.models.User

@Composable
fun FanPassBackScreen(
    competitionId: String,
    viewModel: FanPassBackViewModel = hiltViewModel(),
    onSupportClick: (String) -> Unit,
    onConditionsClick: (String) -> Unit,
    onCloseClicked: () -> Unit
) {

    // Collection pauses while the lifecycle is below STARTED, so off-screen updates are not
    // collected. Every field read below comes from this single state snapshot.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keying the effect on competitionId reruns the load when the id changes and skips it on plain
    // recompositions.
    LaunchedEffect(competitionId) {
        viewModel.loadBackOfThePass(competitionId)
    }

    // The background is applied after the top padding, so the top spacing strip is not painted
    // with the primary background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .padding(top = UefaTheme.sizes.spacing.s)
            .background(UefaTheme.colors.background.primary),

        ) {

        CloseIconButtonComponent(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s)
                .align(Alignment.End),
            iconColor = UefaTheme.colors.icon.primary,
            onClick = onCloseClicked
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState()
                )
        ) {

            // The padding comes before clip and background, so it forms an outer margin and the
            // rounded surface is drawn inset within it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(UefaTheme.sizes.spacing.l)
                    .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
                    .background(UefaTheme.colors.surface.primary),
                contentAlignment = Alignment.TopStart
            ) {
                ItemsList(
                    items = state.backOfPassBenefitsList,
                    user = state.user,
                    reference = state.fanPassId,
                    translations = state.translations,
                    onSupportClick = onSupportClick,
                    onConditionsClick = onConditionsClick,
                    supportId = state.faqsAndSupportArticleTag,
                    conditionsId = state.freeTravelConditionsArticleTag
                )
            }
        }
    }
}


@Composable
fun ItemsList(
    items: List<String>,
    user: User?,
    reference: String?,
    translations: BackScreenTranslations,
    supportId: String?,
    conditionsId: String?,
    onSupportClick: (String) -> Unit,
    onConditionsClick: (String) -> Unit
) {

    // Dividers appear only between sections that are present, so no dash line is left dangling
    // when the user or reference is null.
    Column(
        modifier = Modifier
            .padding(UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        user?.let {
            NormalItem(label = it.name, value = it.dateOfBirth)
        }
        reference?.let {
            // A separator is drawn only when a user row sits above the reference row.
            if (user != null) SmallDivider()
            // Only the last 12 characters are shown, and a shorter reference is shown whole. For
            // example, a 20-character id displays its characters 9 to 20.
            NormalItem(label = translations.fanPassId, value = it.takeLast(12))
            // A separator follows the reference only if at least one benefit text comes after it.
            if (items.isNotEmpty()) SmallDivider()
        }
        items.forEachIndexed { index, it ->
            Text(
                modifier = Modifier
                    .padding(bottom = UefaTheme.sizes.spacing.xl),
                text = it,
                color = UefaTheme.colors.primary,
                style = UefaTheme.typography.body
            )
            // Separators go between benefit texts but not after the last one. With three items, a
            // separator follows indices 0 and 1.
            if (index != items.lastIndex) SmallDivider()
        }
        // The spacer and full-width divider are drawn even when the user, reference and items are
        // all absent.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xl))
        DividerComponent()
        supportId?.let {
            LinkItem(text = translations.contactSupport) {
                // supportId is a non-null parameter here, so the tag passed is the one that
                // enabled this link.
                onSupportClick(supportId)
            }
        }
        conditionsId?.let {
            // This divider separates the conditions link from whatever precedes it, which is the
            // support link or, without one, the full-width divider above.
            DividerComponent()
            LinkItem(text = translations.freeTravelConditions) {
                onConditionsClick(conditionsId)
            }
        }
    }
}

@Composable
fun LinkItem(text: String, onClick: () -> Unit) {
    Text(
        modifier = Modifier
            .padding(vertical = UefaTheme.sizes.spacing.m)
            .clickable {
                // The whole padded text area is the tap target, because clickable follows the
                // vertical padding.
                onClick()
            },
        text = text,
        color = UefaTheme.colors.accent.link,
        style = UefaTheme.typography.body
    )
}

@Composable
fun NormalItem(label: String, value: String) {
    // Stacks the label above the value with no space between them, and fills the width so rows
    // line up at the start.
    Column(modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
        Text(
            text = label,
            color = UefaTheme.colors.primary,
            style = UefaTheme.typography.body
        )
        Text(
            text = value,
            color = UefaTheme.colors.primary,
            style = UefaTheme.typography.body
        )
    }
}

@Composable
fun SmallDivider() {
    // The divider is a short run of dashes drawn as text in the primary colour rather than a drawn
    // line, with small spacing above and below.
    Text(
        modifier = Modifier.padding(
            top = UefaTheme.sizes.spacing.s,
            bottom = UefaTheme.sizes.spacing.s
        ),
        text = "------",
        color = UefaTheme.colors.primary
    )
}
