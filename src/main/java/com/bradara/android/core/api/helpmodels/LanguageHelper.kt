/*
 * Maps the stored locale to a Language and derives banner names, language and country codes, a
 * Locale, English strings and localized map lookups from it. Every property recomputes
 * currentLanguage on each read by querying LocalePreferences, so results follow the latest
 * setLocale call. They fall back to English when LocalePreferences.init was never called or
 * nothing is stored.
 */
package com.bradara.android.core.api.helpmodels

import android.content.Context
import android.content.res.Configuration

import androidx.annotation.StringRes

import java.util.Locale

public object LanguageHelper {

    /**
     * Any Language without its own branch (only EN here) yields "english".
     */
    @JvmStatic
    public val bannerLanguage: String
        get() = when (currentLanguage) {
            Language.FR -> "french"
            Language.DE -> "german"
            Language.ES -> "spanish"
            Language.PT -> "portuguese"
            Language.IT -> "italian"
            Language.RU -> "russian"
            else -> "english"
        }

    /**
     * Read fresh on every access; a null stored locale makes byLocale return EN.
     */
    @JvmStatic
    public val currentLanguage: Language
        get() = Language.byLocale(LocalePreferences.getLocale())

    @JvmStatic
    public val currentLanguageString: String
        get() = currentLanguage.toString().lowercase(Locale.ROOT)

    @JvmStatic
    public fun getEnglishString(context: Context, @StringRes stringResId: Int): String {
        val configuration = Configuration(context.resources.configuration)
        // The string is resolved in a throwaway context built from a copied configuration, so the
        // caller's context keeps its own locale.
        configuration.setLocale(Locale(Language.EN.toString()))
        return context.createConfigurationContext(configuration).resources.getString(stringResId)
    }

    /**
     * @return Text in the following format: "language-country", for example: "de-DE" or
     * "en-GB"
     */
    @JvmStatic
    public val languageAndCountryCode: String
        get() = "%s-%s".format(getLanguageCode(currentLanguage), getCountryCode(currentLanguage))

    /**
     * Language code only, with no country: DE gives Locale("de").
     */
    @JvmStatic
    public val locale: Locale
        get() = Locale(getLanguageCode(currentLanguage))

    @JvmStatic
    public fun getLocalized(map: Map<Language, String>?): String? = getLocalized(map, currentLanguage)

    public fun getCountryCode(language: Language): String = when (language) {
        Language.FR -> "FR"
        Language.DE -> "DE"
        Language.ES -> "ES"
        Language.PT -> "PT"
        Language.IT -> "IT"
        Language.RU -> "RU"
        else -> "GB"
    }

    public fun getLanguageCode(language: Language): String = when (language) {
        Language.FR -> "fr"
        Language.DE -> "de"
        Language.ES -> "es"
        Language.PT -> "pt"
        Language.IT -> "it"
        Language.RU -> "ru"
        else -> "en"
    }

    /**
     * A null or empty map gives null. A missing language falls back to the first entry in the
     * map's iteration order, so {FR="Salut"} asked for EN returns "Salut".
     */
    @JvmStatic
    public fun getLocalized(map: Map<Language, String>?, language: Language): String? =
        if (map.isNullOrEmpty()) {
            null
        } else {
            map[language] ?: map.entries.iterator().next().value
        }

    @JvmStatic
    public val isCurrentLanguageEnglish: Boolean
        get() = currentLanguage == Language.EN
}
