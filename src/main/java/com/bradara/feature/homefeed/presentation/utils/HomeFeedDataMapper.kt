package com.bradara.feature.homefeed.presentation.utils

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.BannerConfigDataModel
import com.bradara.feature.core.ads.models.AdBannerModel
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
    // Only feed positions 2, 6 and 12 carry a banner: 2 uses the configured first targeting
    // position, and 6 and 12 use fixed middle and bottom slots.
    val bannerAdModel = when (index) {
        2 -> {
            AdBannerModel.create(
                bannerConfigDataModel.adUnitId,
                bannerConfigDataModel.firstbannerTargetingPos,
                bannerConfigDataModel.context
            )
        }

        6 -> {
            AdBannerModel.create(
                bannerConfigDataModel.adUnitId,
                "smartphone_middle",
                bannerConfigDataModel.context
            )
        }

        12 -> {
            AdBannerModel.create(
                bannerConfigDataModel.adUnitId,
                "smartphone_bottom",
                bannerConfigDataModel.context
            )
        }

        else -> null
    }
    // Any other index still yields a leaderboard, with a null banner model.
    return LeaderboardUiModel(bannerAdModel = bannerAdModel)
}


internal fun createArticleCard(
    contentTeaser: ContentTeaser,
    competition: Competition,
    adSponsor: Sponsor?,
    competitionLabelUiModel: CompetitionLabelUiModel,
    isTicketingArticle: Boolean,
): HFArticleCardUiModel {
    // Without an ad sponsor, the sponsor name and logo are both null.
    return HFArticleCardUiModel(
        competition = competition,
        articleCardUiModel = ArticleCardUiModel(
            contentId = contentTeaser.id,
            titleOfCard = htmlToTrimmedText(
                contentTeaser.title ?: contentTeaser.secondaryTitle
                ?: contentTeaser.fallbackTitle
            ),
            imageUrl = contentTeaser.imageUrl,
            articleLabelUiModel = competitionLabelUiModel,
            shareLink = contentTeaser.shareLink,
            sponsorDescription = adSponsor?.name,
            sponsorLogoUrl = adSponsor?.logoUrl,
            isTicketingArticle = isTicketingArticle,
            contentType = contentTeaser.subType
        )
    )
}
