package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.sponsored.PromoCardComponent
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel

@Composable
fun HomeFeedPromoCardComponent(
    modifier: Modifier = Modifier,
    model: PromoCardUiModel,
    onCardClicked: (String, String, String?) -> Unit,
) {
    // The click passes title, promoId and link in that order; the link may be null.
    PromoCardComponent(
        modifier = modifier,
        headline = model.title,
        caption = model.subtitle,
        imageUrl = model.imageUrl,
        competitionLabel = model.competitionLabel,
        onCardClicked = {
            onCardClicked(model.title, model.promoId, model.link)
        }
    )
}
