/*
 * Holds the immutable values for one article card. Nullable fields mark optional parts, such as
 * the sponsor logo and share link, that the card leaves out.
 */
package com.bradara.feature.eidos.ui.components.card

import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

data class ArticleCardUiModel(
    val id: String,
    val title: String,
    val backgroundImageUrl: String?,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
    val shareLink: String?,
    val sponsorLogoUrl: String?,
    val sponsorName: String?,
    val isTicketingArticle: Boolean,
    val subType: String?,
)
