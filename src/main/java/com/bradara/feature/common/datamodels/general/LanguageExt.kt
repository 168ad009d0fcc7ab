package com.bradara.feature.common.datamodels.general

/**
 * The value for [language] (the app's language when null); null for a null or empty map, "" when
 * the language is missing.
 */
fun Map<Language, String>?.getLocalized(language: Language? = null): String? = LanguageHelper.getLocalized(this, language)

/**
 * The value for [language] (the app's language when null) in a map keyed by the language names
 * the APIs send; null for a null or empty map, "" when the language is missing.
 */
fun Map<String, String>?.getLocalizedStringMap(language: Language? = null): String? =
    LanguageHelper.getLocalizedStringMap(this, language)

/**
 * The entries whose key names a [Language]; the others are dropped.
 */
fun Map<String, String>?.asLanguageMap(): Map<Language, String> =
    this?.let { names -> Language.values().mapNotNull { language -> names[language.name]?.let { language to it } }.toMap() }
        ?: emptyMap()
