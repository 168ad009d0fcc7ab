package com.bradara.feature.common.datamodels.general

/**
 * The value for [language] (the app's language when null); null for a null or empty map, "" when
 * the language is missing.
 */
fun Map<Language, String>?.getLocalized(language: Language? = null): String? = LanguageHelper.getLocalized(this, language)
