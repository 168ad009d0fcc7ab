/*
 * Holds what the back of a fan pass shows; FanPassBackViewModel publishes one instance, with nulls
 * and empty values until loading finishes.
 */
package com.bradara.feature.fanpass.backofthepass

import com.bradara.feature.fanpass.backofthepass.models.BackScreenTranslations
import com.bradara.feature.fanpass.backofthepass.models.User

data class FanPassBackScreenState(
    val user: User?,
    val fanPassId: String?,
    val backOfPassBenefitsList: List<String>,
    val translations: BackScreenTranslations,
    val faqsAndSupportArticleTag: String?,
    val freeTravelConditionsArticleTag: String?
)
