/*
 * Renders a sponsored video-stream card: a sponsored frame showing the model's title and sponsor
 * logo wraps a video card with the background image and competition label. A tap on the inner card
 * and a tap on the footer both call onCardClicked, so the caller handles a single click path.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.android.core.component.ui.compose.sponsored.VideoStreamCard
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel

@Composable
fun VideoStreamCardComponent(
    modifier: Modifier = Modifier,
    model: VideoStreamCardUiModel,
    onCardClicked: () -> Unit
) {
    CardSponsoredComponent(
        modifier = modifier,
        title = model.title.resolveComposable(),
        logoUrl = model.sponsorLogoUrl,
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                // The surrounding Column fills the sponsored frame's content slot, so this card
                // can use the whole area it is given.
                VideoStreamCard(
                    backgroundImage = model.backgroundImageUrl,
                    competitionLabel = model.competitionLabelUiModel,
                    onClick = { onCardClicked() }
                )
            }
        },
        onFooterClick = { onCardClicked() }
    )
}
