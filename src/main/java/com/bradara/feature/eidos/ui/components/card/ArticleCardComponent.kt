package com.bradara.feature.eidos.ui.components.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.sponsored.SponsorLogo
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Wide-screen card whose tap calls onClick; the share icon, shown only when shareLink is non-null,
 * calls onShareClick, which receives no link.
 */
@Composable
fun ArticleCardComponent(
    modifier: Modifier = Modifier,
    data: ArticleCardUiModel,
    onShareClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {

    // Aspect ratio is applied after fillMaxWidth, so height follows width. Border and shape share
    // the medium radius so their corners match.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .cardBorder(UefaTheme.sizes.cornerRadius.medium)
            .clickable(
                onClick = onClick,
            ),
        shape = RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium),
        backgroundColor = UefaTheme.colors.background.card,
    ) {
        // Drawn first, so the gradient-shaded cropped image sits behind the Column's text.
        Image(
            modifier = Modifier
                .withVerticalGradient(),
            painter = rememberAsyncImagePainter(data.backgroundImageUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(UefaTheme.sizes.spacing.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label is skipped when the model is null or its flag is false; the spacer below
            // still pins the rest to the bottom.
            data.competitionLabelUiModel?.also { competitionLabelUiModel ->
                if (competitionLabelUiModel.shouldDisplayCompetitionLabel) {
                    CompetitionLabel(
                        competitionLabelUiModel.competitionLogo,
                        competitionName = competitionLabelUiModel.competitionName
                    )
                }
            }
            // Takes all free height, so the sponsor logo and title row sit at the card's bottom
            // edge.
            Spacer(Modifier.weight(1f, true))
            data.sponsorLogoUrl?.also {
                // Fixed box of 63 × 0.8 = 50.4dp wide by 32 × 0.875 = 28dp high.
                SponsorLogo(
                    logoUrl = it,
                    modifier = Modifier
                        .padding(
                            horizontal = UefaTheme.sizes.spacing.medium,
                            vertical = UefaTheme.sizes.spacing.small
                        )
                        .width(63.dp * 0.8f)
                        .height(32.dp * 0.875f)
                )

            }
            Row(verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.medium,
                    top = UefaTheme.sizes.spacing.small,
                    end = UefaTheme.sizes.spacing.medium,
                    bottom = UefaTheme.sizes.spacing.extraLarge,
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    UefaTheme.sizes.spacing.large,
                    alignment = Alignment.Start
                )) {
                // The title gets one line fewer (3 instead of 4) when a sponsor logo takes
                // vertical space, and it ellipsizes beyond that.
                Text(
                    text = data.title,
                    modifier = Modifier.weight(1f, fill = true),
                    maxLines = if (data.sponsorLogoUrl != null) 3 else 4,
                    color = UefaTheme.colors.text.primary,
                    overflow = TextOverflow.Ellipsis,
                    style = UefaTheme.typography.cardTitle,
                )
                if (data.shareLink != null) {
                    // Its own clickable takes the tap, so tapping the icon does not also fire the
                    // card's onClick.
                    Image(
                        painter = drawablePainter(R.drawable.ic_sharing),
                        contentDescription = LocalContext.current.getString(R.string.core_lib_cd_sharing_button),
                        colorFilter = ColorFilter.tint(androidx.compose.ui.graphics.Color.f),
                        modifier = Modifier
                            .size(18.dp)
                            .clickable(
                                onClick = onShareClick,
                            ),
                    )
                }
            }

        }
    }
}
