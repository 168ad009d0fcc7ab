/*
 * Home-feed card model holding just a page URL and the relevancy competition passed to its base.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.common.datamodels.competition.Competition

data class WebViewCardUiModel(
    override val relevancyCompetition: Competition,
    val url: String
) : HomeFeedCardUiModel(relevancyCompetition)
