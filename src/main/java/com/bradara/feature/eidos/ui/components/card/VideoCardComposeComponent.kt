package com.bradara.feature.eidos.ui.components.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.cardBorder
import com.bradara.android.core.component.ui.compose.withVerticalGradient
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.sponsored.SponsorLogo
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.android.videoplayer.ui.compose.VideoViewTitleComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.uel.R

@Composable
fun VideoCardComposeComponent(
    modifier: Modifier = Modifier,
    model: VideoCardUiModel,
    type: RoundedCardType = RoundedCardType.FULL,
    onCardClicked: () -> Unit,
) {
    val sizes = UefaTheme.sizes

    // The shape is rebuilt only when the type changes, not on every recomposition.
    val shape = remember(type) {
        when (type) {
            RoundedCardType.FULL -> RoundedCornerShape(sizes.roundCorners.card)
            RoundedCardType.TOP -> RoundedCornerShape(
                topStart = sizes.roundCorners.card,
                topEnd = sizes.roundCorners.card,
            )
            RoundedCardType.BOTTOM -> RoundedCornerShape(
                bottomStart = sizes.roundCorners.card,
                bottomEnd = sizes.roundCorners.card,
            )
            // With no rounded corners, the clip leaves the card square and no border is added.
            RoundedCardType.NONE -> RoundedCornerShape(0)
        }
    }

    // Clip comes before background and clickable, so the card colour and the click ripple both
    // follow the chosen shape rather than the full rectangle.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .withAspectRatio(AspectRatio.WIDE_SCREEN)
            .clip(shape)
            .background(color = UefaTheme.colors.background.card)
            .then(
                // Only fully rounded cards get a border
                if (type == RoundedCardType.FULL) Modifier.cardBorder(radius = UefaTheme.sizes.roundCorners.card)
                else Modifier
            )
            .clickable {
                onCardClicked()
            }
    ) {
        // The Box stacks its children in order, so the video sits at the back and the label, icons
        // and title are drawn over it.
        AutoPlayVideoCardComponent(
            modifier = Modifier.withVerticalGradient(),
            uefaVideoAsset = model.videoAsset,
            playing = model.getPlaying
        )

        val competitionLabel = model.competitionLabel
        // A null label and a label whose flag is false both show nothing.
        if (competitionLabel?.shouldDisplayCompetitionLabel == true) {
            Box(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.small,
                    top = UefaTheme.sizes.spacing.small
                )
            ) {
                CompetitionLabel(
                    competitionLogo = competitionLabel.competitionLogo,
                    competitionName = competitionLabel.competitionName
                )
            }
        }
        Row(
            modifier = Modifier
                .wrapContentSize()
                .padding(UefaTheme.sizes.spacing.medium)
                .align(Alignment.TopEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val duration = model.videoDuration
            // The duration is hidden whenever the title model asks for a login button, even if the
            // title itself is not shown.
            if (duration != null && !model.videoTitle.showLoginButton) {
                androidx.compose.material.Text(
                    modifier = Modifier.padding(end = UefaTheme.sizes.spacing.small),
                    text = duration,
                    color = UefaTheme.colors.text.primary,
                    style = UefaTheme.typography.label
                )
            }
            // A locked video shows the lock icon in place of the play icon.
            Image(
                painter = if (model.locked) drawablePainter(R.drawable.ic_locked)
                else drawablePainter(R.drawable.ic_play),
                contentDescription = "",
                modifier = Modifier.size(40.dp)
            )
        }
        Column(
            modifier = Modifier.align(Alignment.BottomStart)
        ) {
            SponsorLogo(
                modifier = Modifier
                    .padding(start = sizes.spacing.medium)
                    .width(50.4.dp)
                    .height(28.dp),
                logoUrl = model.sponsorLogoUrl,
                onClick = {}
            )

            if (model.showTitle) {
                // Tapping the title runs the same callback as tapping the card.
                VideoViewTitleComponent(
                    videoTitle = model.videoTitle,
                    onClicked = { onCardClicked() }
                )
            }
        }
    }
}
