/*
 * Wraps a barometer evolution card in a sponsored card frame, showing a title resolved from the
 * model and the sponsor logo, and sends taps on both the card body and the footer to the same
 * onCardClicked callback.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.android.core.component.ui.compose.sponsored.BarometerEvolutionCard
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel

@Composable
fun BarometerEvolutionCardComponent(
    modifier: Modifier = Modifier,
    model: BarometerEvolutionCardUiModel,
    onCardClicked: () -> Unit,
) {
    val context = LocalContext.current

    // When the model has no competition label, the label is hidden and its logo and name are
    // passed as null.
    CardSponsoredComponent(
        modifier = modifier,
        title = model.title.resolve(context),
        logoUrl = model.barometerSponsorLogoUrl,
        content = {
            BarometerEvolutionCard(
                imageRes = model.playerRankingCardBgResId,
                competitionResId = model.competitionLabelUiModel?.competitionLogo,
                showLabel = model.competitionLabelUiModel?.shouldDisplayCompetitionLabel ?: false,
                labelText = model.competitionLabelUiModel?.competitionName,
                onClick = onCardClicked
            )
        },
        onFooterClick = onCardClicked
    )
}
