/*
 * Pairs a competition code with an info prompt.
 */
package com.bradara.android.core.api.settings.model

data class InfoPromptForCompetition(
    val competitionCode: String,
    val infoPrompt: InfoPrompt
)
