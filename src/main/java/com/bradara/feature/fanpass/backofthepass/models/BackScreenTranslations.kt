/*
 * The three localized labels for the back of the pass.
 */
package com.bradara.feature.fanpass.backofthepass.models

data class BackScreenTranslations(
    val contactSupport: String,
    val freeTravelConditions: String,
    val fanPassId: String
)
