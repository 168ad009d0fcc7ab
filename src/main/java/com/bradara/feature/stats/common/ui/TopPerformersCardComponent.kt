/*
 * Renders one stats card: a rounded, themed column holding an optional competition label, a
 * horizontal carousel of stat cards built from the model's carousel data, and a fixed-height
 * view-all call to action at the bottom. The composable keeps no state of its own. Everything it
 * draws comes from the model and the label, and every user action goes back up through the
 * callbacks. A card click combines the card's own type, category and data with the model's
 * competition id, phase name and season. Filter and page events from each card are forwarded
 * unchanged.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.RSStatsHubConfig
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel
import com.bradara.uel.R

/**
 * The caller must supply onScroll, onCardClick and onViewAllClicked, while the filter and page
 * callbacks default to no-ops, so leaving them out silently drops those events. The onCardClick
 * arguments arrive in this order: competition id, card stat type, card category, the card data,
 * phase name, season.
 */
@Composable
fun TopPerformersCardComponent(
    modifier: Modifier = Modifier,
    model: TopPerformersCardModel,
    competitionLabel: CompetitionLabelUiModel?,
    onFilterChanged: (String, List<Any>) -> Unit = { _, _ -> },
    onPageSelected: (page: String) -> Unit = {},
    onScroll: (String) -> Unit,
    onCardClick: (String, Stats.Type, RSStatsHubConfig.Category, StatsCardData, String, String) -> Unit,
    onViewAllClicked: (String, Stats.Type) -> Unit,
) {
    // Clip is applied before background so the card colour is painted inside the rounded corners;
    // swapping the two would fill square corners behind the clip.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.card))
            .background(UefaTheme.colors.card.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null label and a label whose flag is false are handled the same way: no label row is
        // added, and the carousel becomes the first child of the column.
        if (competitionLabel?.shouldDisplayCompetitionLabel == true) {
            // Only start and top padding are applied, which insets the label from the card's
            // corner without adding space below it.
            Box(
                modifier = Modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.labelPadding,
                        top = UefaTheme.sizes.spacing.labelPadding
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The == true check above rules out null, so the label's fields are read here
                // without safe calls.
                CompetitionLabel(
                    competitionLogo = competitionLabel.competitionLogo,
                    competitionName = competitionLabel.competitionName
                )
            }
        }
        // The let only gives the carousel data a short name. Items are keyed by their index, so if
        // the card list is reordered or shortened, Compose matches items by position rather than
        // by card identity.
        model.statsCarouselItemData.let { carouselData ->
            StatsCarouselComponent(
                title = carouselData.title.resolveComposable(),
                statsType = carouselData.type,
                showViewAll = false,
                color = UefaTheme.colors.card.background,
                // Ignores the tab passed in and reports the carousel's own stat type.
                onViewAll = { carouselData.onTypeSelected(carouselData.type) },
                cards = {
                    carouselData.cards.forEachIndexed { index, cardData ->
                        item(key = index) {
                            // A click reports the competition, phase and season from the card
                            // model, not from the individual card.
                            StatsCardComponent(
                                title = cardData.title.resolveComposable(),
                                competitionId = model.competitionId,
                                items = cardData.items,
                                backgroundColor = UefaTheme.colors.card.primary,
                                onCardClick = {
                                    onCardClick.invoke(
                                        model.competitionId,
                                        cardData.type,
                                        cardData.category,
                                        cardData,
                                        model.phase.name,
                                        model.season
                                    )
                                },
                                onItemClick = onFilterChanged,
                                onSelect = onPageSelected,
                            )
                        }
                    }
                },
                trackingAction = carouselData.contentDescription,
                onScroll = onScroll
            )
        }
        // The bottom call to action reports the model's competition id and the carousel's stat
        // type through onViewAllClicked. It is always shown, with a fixed 50dp height and the
        // stats_hub_view_all string as its text.
        CTAComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            textModifier = Modifier
                .padding(start = UefaTheme.sizes.spacing.ctaPadding),
            ctaText = stringResource(R.string.stats_hub_view_all),
            onClick = {
                onViewAllClicked.invoke(
                    model.competitionId,
                    model.statsCarouselItemData.type
                )
            }
        )
    }
}
