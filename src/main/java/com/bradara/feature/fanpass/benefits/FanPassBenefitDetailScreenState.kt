/*
 * Holds a benefit and the article parameters for its detail screen; both are null until loading
 * finishes.
 */
package com.bradara.feature.fanpass.benefits

import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.fanpass.ui.models.FanPassDetailBenefitData

data class FanPassBenefitDetailScreenState(
    val benefit: FanPassDetailBenefitData?,
    val articleDetailParams: ArticleDetailParams?
)
