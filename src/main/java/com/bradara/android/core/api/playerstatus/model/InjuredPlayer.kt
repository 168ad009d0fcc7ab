/*
 * Holds a player's translated short names and turns them into either a language-keyed map or a
 * single localized name.
 */
package com.bradara.android.core.api.playerstatus.model

import com.bradara.android.core.api.validation.buildValidEnumMap
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language as CoreLanguage
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized

@JsonClass(generateAdapter = true)
data class InjuredPlayer(
    val translations: Translations
) {
    /** The player's short name by language. */
    val shortPlayerTranslations: Map<CoreLanguage, String>
        get() = translations.shortName.buildValidEnumMap(CoreLanguage::class.java)

    /** The player's short name in the current language (see [getLocalizedShortName]). */
    val name: String?
        get() = getLocalizedShortName()

    /**
     * Tries the current-language entry of the validated map first and falls back to the English
     * entry, so it returns null only when neither entry is present.
     */
    fun getLocalizedShortName(): String? {
        return Validator.buildValidEnumMap(translations.shortName, Language::class.java).getLocalized() ?: Validator.buildValidEnumMap(translations.shortName, Language::class.java).get(Language.EN) as String?
    }
}
