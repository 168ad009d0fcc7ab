package com.bradara.feature.eventcompanion.subscreens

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.appbar.CollapsibleAppBar
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * Screen shown when no tickets are found for the given e-mail, with a collapsing title bar above
 * scrolling content.
 */
@Composable
fun ECONoTicketsScreen(
    translations: ECOSubScreen.NoTicketsScreen.Translations,
    email: String,
    onFaqLinkClick: () -> Unit,
) {
    // The same state is passed to the scaffold and the app bar so the title collapses in step with
    // the body's scrolling.
    val toolbarState = rememberCollapsingToolbarScaffoldState()
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        appBarConfig = AppBarConfig.k,
        state = toolbarState,
        toolbar = {
            CollapsibleAppBar(
                state = toolbarState,
                expandedTitle = translations.expandedTitle,
                collapsedTitle = translations.collapsedTitle,
                backgroundColor = UefaTheme.colors.background.primary,
            )
        },
        body = {
            Content(
                translations = translations,
                email = email,
                onFaqLinkClick = onFaqLinkClick,
            )
        },
    )
}

@Composable
private fun Content(
    translations: ECOSubScreen.NoTicketsScreen.Translations,
    email: String,
    onFaqLinkClick: () -> Unit,
) {
    // The trailing newline on each bullet adds an empty line after every item, which spaces the
    // rows apart without extra spacers.
    val bulletpoints =
        listOf(
            translations.option1 + "\n",
            translations.option2 + "\n",
        )

    // Padding is applied before the background, so the horizontal padding area is not filled with
    // the background colour.
    Column(
        modifier =
            Modifier
                .padding(start = UefaTheme.sizes.spacing.large, end = UefaTheme.sizes.spacing.large)
                .background(UefaTheme.colors.background.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The "%s" placeholder in the message is filled with the user's e-mail
        Text(
            modifier = Modifier,
            text =
                translations.description.replace(
                    "%s",
                    email,
                ) + "\n",
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.body,
        )

        Text(
            modifier = Modifier,
            text = translations.reason,
            color = UefaTheme.colors.content.primary,
            style = UefaTheme.typography.body,
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))

        LazyColumn(
            modifier = Modifier.fillMaxWidth(1f).wrapContentHeight(),
        ) {
            // Each bullet is a small round dot followed by its text, aligned to the top of the
            // row.
            items(bulletpoints) { item ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Round bullet dot
                    Box(
                        modifier =
                            Modifier
                                .padding(UefaTheme.sizes.spacing.small)
                                .wrapContentSize(Alignment.Center)
                                .clip(CircleShape)
                                .size(6.dp)
                                .background(UefaTheme.colors.content.primary),
                    )

                    Text(
                        modifier = Modifier,
                        text = item,
                        color = UefaTheme.colors.content.primary,
                        style = UefaTheme.typography.body,
                    )
                }
            }
            // The closing text and FAQ footer are a single item inside the lazy list, so they
            // scroll together with the bullets rather than staying fixed below them.
            item {
                Text(
                    modifier = Modifier,
                    text = translations.fanPassBenefits,
                    color = UefaTheme.colors.content.primary,
                    style = UefaTheme.typography.body,
                )

                Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))

                FAQFooter(translations, onFaqLinkClick)
            }
        }
    }
}

/**
 * Caption-sized FAQ line whose link part calls onFaqLinkClick when tapped.
 */
@Composable
private fun FAQFooter(
    translations: ECOSubScreen.NoTicketsScreen.Translations,
    onFaqLinkClick: () -> Unit,
) {
    AnnotatedClickableText(
        text = translations.ourFaqsTitle,
        linkText = translations.ourFaqsCta,
        textStyle =
            UefaTheme.typography.caption.let {
                // Only size, weight and style are taken from the caption typography; the colour
                // comes from the theme's primary content colour instead.
                SpanStyle(
                    color = UefaTheme.colors.content.primary,
                    fontSize = it.fontSize,
                    fontWeight = it.fontWeight,
                    fontStyle = it.fontStyle,
                )
            },
        linkStyle =
            UefaTheme.typography.caption.let {
                // Matches the plain text style except for the underline, so the underline is the
                // only visual cue that marks the link.
                SpanStyle(
                    color = UefaTheme.colors.content.primary,
                    fontSize = it.fontSize,
                    fontWeight = it.fontWeight,
                    fontStyle = it.fontStyle,
                    textDecoration = TextDecoration.Underline,
                )
            },
        onLinkClicked = onFaqLinkClick,
    )
}
