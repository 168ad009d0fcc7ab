/*
 * Draws a full-screen onboarding layout with an image, or a placeholder when no image model is
 * given, above a bottom-anchored panel holding a title and a subtitle with a tappable link. A
 * ConstraintSet places both children by layout id, so the image takes whatever height the panel
 * leaves. The private SubtitleText builds span styles from the theme and passes the click callback
 * through to AnnotatedClickableText.
 */
package com.bradara.feature.fanpass.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.fanpass.onboarding.models.FanPassOnboardingTranslations

@Composable
fun FanPassOnboardingScreen(
    modifier: Modifier = Modifier,
    onboardingTranslations: FanPassOnboardingTranslations,
    imageModel: Int? = null,
    onClick: () -> Unit = {}
) {
    val colorScheme = UefaTheme.colors
    val size = UefaTheme.sizes
    val typography = UefaTheme.typography

    // The refs are matched to children only through LayoutIds.TOP_IMAGE and
    // LayoutIds.BOTTOM_PANEL, so each child below must carry the matching layoutId to be placed by
    // these rules.
    val constraints = ConstraintSet {
        val topImage = createRefFor(LayoutIds.TOP_IMAGE)
        val bottomPanel = createRefFor(LayoutIds.BOTTOM_PANEL)

        // The panel has no top link, so it keeps its own content height and sits on the bottom
        // edge.
        constrain(bottomPanel) {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }

        // Top and bottom links plus fillToConstraints make the image fill exactly the gap above
        // the panel; on an 800dp-tall screen with a 250dp panel, the image gets 550dp.
        constrain(topImage) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(bottomPanel.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

    ConstraintLayout(
        constraints,
        modifier = modifier
            .fillMaxSize()
            .background(colorScheme.background.primary)
    ) {
        // With no image model, a labelled box takes the TOP_IMAGE slot so the layout keeps the
        // same two children.
        if (imageModel == null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .padding(bottom = 32.dp)
                    .background(colorScheme.secondary)
                    .layoutId(LayoutIds.TOP_IMAGE),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "Missing image",
                    style = typography.body,
                    color = colorScheme.primary,
                )
            }
        } else {
            // Crop scales the loaded picture to cover its whole slot and cuts off what overflows;
            // the null contentDescription leaves it out of accessibility services.
            Image(
                modifier = Modifier.layoutId(LayoutIds.TOP_IMAGE),
                painter = rememberAsyncImagePainter(imageModel),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
        }

        // wrapContentHeight(Alignment.Bottom) and Arrangement.Bottom keep the panel's content
        // against the bottom edge even if the panel is given more height than it needs.
        Column(
            modifier = Modifier
                .layoutId(LayoutIds.BOTTOM_PANEL)
                .wrapContentHeight(Alignment.Bottom)
                .fillMaxWidth()
                .padding(horizontal = size.spacing.large),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = onboardingTranslations.title,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                color = colorScheme.text.title,
                style = typography.headline
            )

            Spacer(modifier = Modifier.height(size.spacing.medium))

            // The subtitle is the plain text, and loginOrRegister (what the view model fills) is the
            // part that reacts to onClick.
            SubtitleText(
                title = onboardingTranslations.subtitle,
                subtitle = onboardingTranslations.loginOrRegister,
                onClick = onClick
            )

            // This spacer keeps a gap between the link text and the screen's bottom edge.
            Spacer(modifier = Modifier.height(size.spacing.large))
        }
    }
}

/**
 * Here title carries the plain subtitle text and subtitle carries the link text, matching what the
 * caller passes.
 */
@Composable
private fun SubtitleText(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    val colorScheme = UefaTheme.colors
    val typography = UefaTheme.typography
    // Only color, size, weight and style are copied from the body typography into the span, so
    // other body attributes do not reach the spans.
    val defaultStyle = SpanStyle(
        color = colorScheme.text.secondary,
        fontSize = typography.body.fontSize,
        fontWeight = typography.body.fontWeight,
        fontStyle = typography.body.fontStyle
    )
    // The link span differs from the plain span only in color, so both parts share one size and
    // weight.
    val linkStyle = defaultStyle
        .copy(
            color = colorScheme.accent.link
        )
    // onClick is handed to onLinkClicked, so only the link part of the text reacts to taps.
    AnnotatedClickableText(
        text = title,
        linkText = subtitle,
        textStyle = defaultStyle,
        linkStyle = linkStyle,
        style = typography.body,
        onLinkClicked = onClick
    )
}
