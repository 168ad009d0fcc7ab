package com.bradara.android.core.api.playerstatus.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized

@JsonClass(generateAdapter = true)
data class InjuredPlayer(
    val translations: Translations
) {
    /**
     * Falls back to the EN entry when getLocalized yields null. Returns null when that entry is
     * missing too.
     */
    fun getLocalizedShortName(): String? {
        return getLocalized(Validator.buildValidEnumMap(translations.shortName, Language::class.java)) ?: Validator.buildValidEnumMap(translations.shortName, Language::class.java).get(Language.EN) as String?
    }
}
