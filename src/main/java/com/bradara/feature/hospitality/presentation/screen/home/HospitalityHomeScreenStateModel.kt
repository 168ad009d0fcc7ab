/*
 * Holds the home screen's changing state: an optional access code, the listed items and optional
 * article navigation parameters.
 */
package com.bradara.feature.hospitality.presentation.screen.home

import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.hospitality.compose.models.HospitalityItem

data class HospitalityHomeScreenStateModel(
    val accessCode: String?,
    val items: List<HospitalityItem>,
    val articleParams: ArticleDetailParams?
)
