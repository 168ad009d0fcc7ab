package com.bradara.feature.hospitality.presentation.screen.home

import com.bradara.feature.core.navigation.ArticleDetailParams

/**
 * accessCode and articleParams are nullable; items is non-null but may be empty.
 */
data class HospitalityHomeScreenStateModel(
    val accessCode: String?,
    val items: List<HospitalityHomeListItem>,
    val articleParams: ArticleDetailParams?
)
