/*
 * Renders a sponsored card whose body is an auto-playing video with optional overlays. The card
 * frame comes from CardSponsoredComponent. Inside its content, a single Box stacks the video, then
 * a centered restriction notice, then a top-start competition label, so later children draw over
 * earlier ones. A tap on the card and a tap on the sponsor logo both call the same onCardClicked
 * callback with no argument.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.videoplayer.ui.compose.AutoPlayVideoCardComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.uel.R

@Composable
fun SponsoredVideoCardComponent(
    modifier: Modifier = Modifier,
    model: SponsoredVideoCardUiModel,
    onCardClicked: () -> Unit
) {
    // A tap anywhere on the card calls onCardClicked, and the sponsor logo tap below forwards to
    // the same callback, so the caller cannot tell the two apart.
    val cardModifier = modifier.clickable { onCardClicked() }

    val videoAsset = model.videoAsset
    // The restriction flag does two things: it turns off video autoplay and it shows the centered
    // message with a play icon over the video.
    val isRestricted = model.isRestricted

    CardSponsoredComponent(
        modifier = cardModifier,
        title = model.title,
        logoUrl = model.sponsorLogoUrl,
        content = {
            Box(Modifier.fillMaxSize()) {
                // The video is placed first in the Box so the overlays below draw on top of it.
                // Autoplay is the inverse of the restriction, so a restricted model gives autoPlay
                // false.
                AutoPlayVideoCardComponent(videoAsset = videoAsset, autoPlay = !isRestricted)

                if (isRestricted) {

                    Row(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(UefaTheme.sizes.spacing.large)
                            .align(Alignment.Center),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = model.restrictedMessage,
                            color = UefaTheme.colors.text.primary,
                            modifier = Modifier.padding(end = UefaTheme.sizes.spacing.medium),
                            style = UefaTheme.typography.labelMedium
                        )

                        Image(
                            painter = drawablePainter(R.drawable.ic_play),
                            contentDescription = "",
                            modifier = Modifier.size(40.dp),
                        )
                    }
                }

                val competitionLabel = model.competitionLabel
                // The label needs both a non-null model value and a true display flag. A null
                // label or a false flag leaves the video without it.
                if (competitionLabel != null && competitionLabel.shouldDisplayCompetitionLabel) {
                    Box(
                        modifier = Modifier
                            .padding(start = UefaTheme.sizes.spacing.medium, top = UefaTheme.sizes.spacing.medium)
                            .align(Alignment.TopStart)
                    ) {
                        CompetitionLabel(
                            competitionLogo = competitionLabel.competitionLogo,
                            competitionName = competitionLabel.competitionName
                        )
                    }
                }
            }
        },
        onSponsorLogoClicked = { onCardClicked() }
    )
}
