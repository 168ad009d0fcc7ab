package com.bradara.feature.fanpass.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AnnotatedClickableText
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.fanpass.ui.models.BenefitRowUiModel
import com.bradara.feature.fanpass.ui.models.ScreenTranslations
import com.bradara.uel.R

@Composable
fun ArrowIcon() {
    // The 24dp box centres the 7x12dp arrow glyph; the null description marks it as decorative.
    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
        Image(
            painter = drawablePainter(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier.size(
                width = 7.dp,
                height = 12.dp,
            ),
            colorFilter = ColorFilter.tint(UefaTheme.colors.icon),
        )
    }
}

@Composable
fun BenefitIcon(modifier: Modifier, iconUrl: String) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Icon loaded from the benefit's remote image url
        Image(
            painter = rememberUrlPainter(iconUrl),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

@Composable
fun BenefitItemRow(model: BenefitRowUiModel, highlighted: Boolean, onClick: (BenefitRowUiModel) -> Unit) {
    // The whole row is the click target, and it hands back its own model so one callback can serve
    // every row in both lists.
    Column(
        modifier = Modifier.clickable(onClick = {
            onClick(model)
        }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The rounded highlight background is drawn only when `highlighted` is false; highlighted
        // rows sit flat on the parent with no card behind them.
        val backgroundModifier = if (!highlighted) {
            Modifier.clip(RoundedCornerShape(UefaTheme.sizes.radius.medium)).background(
                UefaTheme.colors.highlight,
            )
        } else {
            Modifier
        }
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight().then(backgroundModifier),
            contentAlignment = Alignment.TopStart,
        ) {
            // Horizontal padding is added only in the carded (not highlighted) style, so text is
            // inset from the card edge; highlighted rows keep only vertical padding and line up
            // with the outer column's padding.
            val sectionModifier = if (highlighted) {
                Modifier.padding(vertical = UefaTheme.sizes.spacing.medium)
            } else {
                Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.large,
                    vertical = UefaTheme.sizes.spacing.medium,
                )
            }
            Row(
                modifier = sectionModifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A 40dp circle behind the 24dp icon leaves an 8dp ring of background on each
                // side.
                BenefitIcon(
                    modifier = Modifier.size(40.dp).clip(CircleShape).background(
                        UefaTheme.colors.iconBackground,
                    ),
                    iconUrl = model.iconUrl,
                )
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.medium))
                val color = if (model.subtitleColorAsAction) {
                    UefaTheme.colors.action
                } else {
                    UefaTheme.colors.textSecondary
                }
                // Weight with fill = true makes the title block take all width left after the icon
                // and spacer, which pins the arrow to the row's end.
                BenefitTitleDescription(
                    modifier = Modifier.weight(1f, true).wrapContentHeight(),
                    model.title,
                    model.subtitle,
                    color,
                )
                // The arrow shows only in the carded style, matching the background rule above.
                if (!highlighted) {
                    ArrowIcon()
                }
            }
        }
        // The small gap separates consecutive cards; highlighted rows have no card, so they stack
        // with only their vertical padding between them.
        if (!highlighted) {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.small))
        }
    }
}

@Composable
fun BenefitTitleDescription(modifier: Modifier, title: String, description: String, color: Color) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = title, color = UefaTheme.colors.textPrimary, style = UefaTheme.typography.body)
        Text(text = description, color = color, style = UefaTheme.typography.caption)
    }
}

@Composable
fun BenefitsCategoryTitle(title: String) {
    Text(text = title, color = UefaTheme.colors.textPrimary, style = UefaTheme.typography.subtitle)
}

@Composable
fun BenefitsListComponent(
    highlighted: Boolean,
    showFaqLink: Boolean,
    userBenefits: List<BenefitRowUiModel>,
    extraBenefits: List<BenefitRowUiModel>,
    screenTranslations: ScreenTranslations,
    onBenefitItemClick: (BenefitRowUiModel) -> Unit,
    onFaqLinkClick: () -> Unit,
) {
    Column(
        modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(UefaTheme.sizes.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list skips its whole section, title and spacers included.
        if (userBenefits.isNotEmpty()) {
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xLarge))
            BenefitsCategoryTitle(title = screenTranslations.yourBenefitsTitle)
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
            for (benefitItem in userBenefits) {
                BenefitItemRow(model = benefitItem, highlighted, onBenefitItemClick)
            }
        }
        if (extraBenefits.isNotEmpty()) {
            // The extra section opens with a large gap rather than xLarge, so the space above it
            // differs depending on whether the user section was shown.
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.large))
            BenefitsCategoryTitle(title = screenTranslations.extraBenefitsTitle)
            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.medium))
            for (benefitItem in extraBenefits) {
                BenefitItemRow(model = benefitItem, highlighted, onBenefitItemClick)
            }
        }
        if (showFaqLink) {
            FaqFooter(screenTranslations, onFaqLinkClick)
        }
        // The bottom spacer is always added, even when both lists are empty and the FAQ link is
        // hidden.
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xxLarge))
    }
}

@Composable
fun FaqFooter(translations: ScreenTranslations, onFaqLinkClick: () -> Unit) {
    val bodyStyle = UefaTheme.typography.caption
    val textStyle = SpanStyle(
        color = UefaTheme.colors.textSecondary,
        fontSize = bodyStyle.fontSize,
        fontWeight = bodyStyle.fontWeight,
        fontStyle = bodyStyle.fontStyle,
    )
    val capStyle = UefaTheme.typography.caption
    // Both span styles take their size, weight and style from caption; the link differs only by
    // its underline.
    val linkStyle = SpanStyle(
        color = UefaTheme.colors.textSecondary,
        fontSize = capStyle.fontSize,
        fontWeight = capStyle.fontWeight,
        fontStyle = capStyle.fontStyle,
        textDecoration = TextDecoration.Underline,
    )
    Box(
        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.small).fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // `faqLabel` is passed as the part to annotate, so it gets `linkStyle` while the rest of
        // `notSeeingBenefits` uses `textStyle`.
        AnnotatedClickableText(
            text = translations.notSeeingBenefits,
            linkText = translations.faqLabel,
            textStyle = textStyle,
            linkStyle = linkStyle,
            onLinkClicked = onFaqLinkClick,
        )
    }
}
