/*
 * Draws a tappable wide-screen video thumbnail with a fixed play icon in the top-end corner and an
 * optional competition label in the top-start corner. The three children stack in a Box in draw
 * order, so the icon and label appear over the image. Only the background image has a click
 * handler, and it calls onClick.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.withAspectRatio
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun VideoStreamCard(
    backgroundImage: String,
    competitionLabel: CompetitionLabelUiModel?,
    onClick: () -> Unit
) {
    // Small spacing, used only as the competition label's start and top inset.
    val padding: Dp = UefaTheme.sizes.spacing.small

    Box {

            // The image is cropped to fill the full width at the wide-screen ratio. A Box sizes
            // itself from its largest child, which here is this full-width image.
            Image(
                painter = rememberAsyncImagePainter(model = backgroundImage),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .withAspectRatio(AspectRatio.WIDE_SCREEN)
                    .clickable {
                        onClick()
                    }
            )

        // A fixed 40 dp local drawable, inset by large spacing from the top and end edges. It has
        // no click handler of its own.
        Image(
            painter = drawablePainter(R.drawable.ic_play),
            contentDescription = "",
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.large)
                .align(Alignment.TopEnd)
                .size(40.dp)
        )

        competitionLabel?.let {
            if (competitionLabel.shouldDisplayCompetitionLabel) {
                // There is no align modifier because a Box places children at TopStart by default,
                // so padding alone puts the label in the top-left corner.
                Box(
                    modifier = Modifier
                        .padding(start = padding, top = padding)
                ) {
                    CompetitionLabel(
                        competitionLogo = competitionLabel.competitionLogo,
                        competitionName = competitionLabel.competitionName
                    )
                }
            }
        }
    }
}
