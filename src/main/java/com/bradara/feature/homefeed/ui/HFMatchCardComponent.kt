/*
 * Draws a home feed match card as a clickable rounded column with an optional competition label
 * and a large match unit. When mini cards exist, it also shows a mini card group and a match
 * detail button. Tapping the card or the button sends the whole model to onClickCard, while a tap
 * on a mini card runs that card's own onClick. The match unit's highlights footer is hidden unless
 * a video mini card comes with it.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.MatchCtaButton
import com.bradara.feature.match.ui.match.matchunit.sizeL.MatchUnitSizeLComponent
import com.bradara.features.datacard.components.minicards.ArticleVideoMiniCardUiModel
import com.bradara.features.datacard.components.minicards.MiniCardsGroupComponent
import com.bradara.uel.R

@Composable
fun HFMatchCardComponent(
    modifier: Modifier = Modifier,
    data: HFMatchCardUiModel,
    onClickCard: (HFMatchCardUiModel) -> Unit,
) {
    val matchUnit = data.unitUiModel
    val miniCards = data.miniCardsUiModels

    // Highlights are shown only when a video mini card exists and the footer offers highlights.
    val shouldShowWatchHighlights = remember(matchUnit, miniCards) {
        // This is recomputed only when the match unit or the mini card list changes, and a null
        // list counts as having no video card.
        miniCards?.any { it is ArticleVideoMiniCardUiModel } == true && matchUnit.matchSizeLFooter?.secondFooterData is WatchHighlightsFooterData
    }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.large))
            .background(UefaTheme.colors.background.card)
            .clickable {
                onClickCard(data)
            }
            .padding(bottom = UefaTheme.sizes.spacing.large)
    ) {
        if (data.competitionLabelUiModel.shouldDisplayCompetitionLabel) {
            CompetitionLabel(
                competitionLogo = data.competitionLabelUiModel.competitionLogo,
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.medium, top = UefaTheme.sizes.spacing.medium),
                competitionName = data.competitionLabelUiModel.competitionName
            )
        }

        // For example, a highlights footer with only non-video mini cards, or with none, gives
        // hideFooter true, while a footer of any other type is not hidden by this check.
        MatchUnitSizeLComponent(
            modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.large)
                .padding(horizontal = UefaTheme.sizes.spacing.large),
            data = matchUnit,
            null,
            hideFooter = matchUnit.matchSizeLFooter?.secondFooterData is WatchHighlightsFooterData && !shouldShowWatchHighlights
        )

        // The mini card group and the detail button both need a non-empty list, so a card without
        // mini cards can be opened only by tapping the card itself.
        if (!miniCards.isNullOrEmpty()) {
            MiniCardsGroupComponent(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.large),
                models = miniCards,
                onClick = { it.onClick() }
            )
            MatchCtaButton(
                text = stringResource(R.string.match_card_cta_match_detail),
            ) {
                onClickCard(data)
            }
        }
    }
}
