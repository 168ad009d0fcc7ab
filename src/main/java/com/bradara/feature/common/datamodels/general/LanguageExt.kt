package com.bradara.feature.common.datamodels.general

/**
 * The value for the app's language; null for a null or empty map, "" when the language is missing.
 */
fun Map<Language, String>?.getLocalized(): String? = LanguageHelper.getLocalized(this)
