/*
 * Holds prompt texts keyed by language name and resolves them for one language.
 */
package com.bradara.android.core.api.settings.model

import androidx.annotation.DrawableRes
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language

@JsonClass(generateAdapter = true)
data class InfoPromptContent(
    val title: Map<String, String>,
    val description: Map<String, String>,
    val cta: Map<String, String>,
) {
    /**
     * Each field falls back to the EN entry when the requested language is absent, and the method
     * returns null if both lookups miss. Example: for FR with only an EN title, the EN title is
     * used.
     */
    fun forLanguage(language: Language, @DrawableRes logoId: Int): InfoPromptContentForLanguage? {
        return InfoPromptContentForLanguage(
            title = this.title[language.name] ?: this.title[Language.EN.name] ?: return null,
            description = this.description[language.name] ?: this.description[Language.EN.name] ?: return null,
            cta = this.cta[language.name] ?: this.cta[Language.EN.name] ?: return null,
            logoId = logoId,
        )
    }
}
