/*
 * Title, subtitle and call to action of a language InfoPrompt.
 */
package com.bradara.feature.eventcompanion

data class LanguagePromptData(
    val title: String,
    val subTitle: String,
    val cta: String,
) : InfoPrompt()
