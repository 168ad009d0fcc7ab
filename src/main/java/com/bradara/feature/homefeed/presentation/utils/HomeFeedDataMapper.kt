/*
 * Maps feed data into home feed UI models. createLeaderboard picks an ad banner by feed position.
 * createArticleCard wraps a content teaser, its competition, a label and an optional sponsor into
 * an article card. Both are plain functions with no shared state.
 */
package com.bradara.feature.homefeed.presentation.utils

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.features.eidos.api.models.ContentTeaser

internal fun createLeaderboard(
    index: Int,
    bannerConfigDataModel: BannerConfigDataModel
): LeaderboardUiModel {
    // Only positions 2, 6 and 12 get a banner. Each uses BANNER size with the config's ad unit and
    // context and differs only in targeting position: the config's first-banner value at 2, and
    // fixed strings at 6 and 12. Any other index, for example 3, yields a leaderboard whose view
    // model is null.
    val bannerAdModel = when (index) {
        2 -> {
            // The three nulls are positional, so their meaning follows AdBannerModel's constructor
            // order, and all three branches pass them the same way.
            AdBannerModel(
                AppAdSize.BANNER,
                bannerConfigDataModel.adUnitId,
                bannerConfigDataModel.firstbannerTargetingPos,
                null,
                null,
                null,
                bannerConfigDataModel.context
            )
        }

        6 -> {
            AdBannerModel(
                AppAdSize.BANNER,
                bannerConfigDataModel.adUnitId,
                "smartphone_middle",
                null,
                null,
                null,
                bannerConfigDataModel.context
            )
        }

        12 -> {
            AdBannerModel(
                AppAdSize.BANNER,
                bannerConfigDataModel.adUnitId,
                "smartphone_bottom",
                null,
                null,
                null,
                bannerConfigDataModel.context
            )
        }

        else -> null
    }
    return LeaderboardUiModel(viewModel = bannerAdModel)
}


internal fun createArticleCard(
    contentTeaser: ContentTeaser,
    competition: Competition,
    adSponsor: Sponsor?,
    competitionLabelUiModel: CompetitionLabelUiModel,
    isTicketingArticle: Boolean,
): HFArticleCardUiModel {
    // The title is the first non-null of title, secondaryTitle and fallbackTitle. If all three are
    // null it becomes an empty string before the HTML is turned into trimmed text. A null sponsor
    // leaves both sponsor name and logo URL null.
    return HFArticleCardUiModel(
        relevancyCompetition = competition,
        articleCardUiModel = ArticleCardUiModel(
            id = contentTeaser.id,
            title = (contentTeaser.title ?: contentTeaser.secondaryTitle
                ?: contentTeaser.fallbackTitle).orEmpty().htmlToTrimmedText(),
            backgroundImageUrl = contentTeaser.imageUrl,
            competitionLabelUiModel = competitionLabelUiModel,
            shareLink = contentTeaser.webReference,
            sponsorName = adSponsor?.name,
            sponsorLogoUrl = adSponsor?.logoUrl,
            isTicketingArticle = isTicketingArticle,
            subType = contentTeaser.subType
        )
    )
}
