/*
 * Renders the top scorer content inside the sponsored card frame, unpacking the model's optional
 * competition label into the separate fields TopScorerCard takes. The competition label tap and
 * the sponsor logo tap both report the model's relevancy competition id through onCardClicked.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.topscorer.TopScorerCard

@Composable
fun TopScorerCardComponent(
    modifier: Modifier = Modifier,
    model: TopScorerCardUiModel,
    onCardClicked: (competitionId: String) -> Unit
) {
    // With no competition label, logo and name pass as null and the display flag falls back to
    // false, so the label stays hidden.
    CardSponsoredComponent(
        modifier = modifier,
        title = model.title,
        logoUrl = model.sponsorLogoUrl,
        content = {
            val competitionLabel = model.competitionLabel
            TopScorerCard(
                imageUrl = model.imageUrl,
                tournamentLogo = model.tournamentLogo,
                competitionLogo = competitionLabel?.competitionLogo,
                competitionName = competitionLabel?.competitionName,
                shouldDisplayCompetitionLabel = competitionLabel?.shouldDisplayCompetitionLabel
                    ?: false,
                onCompetitionLabelClicked = { onCardClicked(model.relevancyCompetition.competitionId) }

            )
        },
        onSponsorLogoClicked = { onCardClicked(model.relevancyCompetition.competitionId) }
    )
}
