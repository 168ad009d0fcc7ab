/*
 * Resolves the current app language from LocalePreferences.locale through Language.byLocale, and
 * derives map lookups, Locale objects, codes and banner names from it. Each lookup helper returns
 * null for a null or empty map, and an empty string when the map lacks the language key, so
 * callers can tell no data from no translation. The map keys differ by helper: Language constants,
 * constant names such as "FR", or an uppercased Locale language code.
 */
package com.bradara.feature.common.datamodels.general

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.util.Locale

object LanguageHelper {
    @JvmOverloads
    @JvmStatic
    fun getLocalized(
        map: Map<Language, String>?,
        language: Language? = null,
    ) = map?.run {
        if (isNotEmpty()) {
            // A null language means the current one, which is read afresh on every call.
            this[language ?: getCurrentLanguage()] ?: ""
        } else {
            null
        }
    }

    @JvmOverloads
    @JvmStatic
    fun getLocalizedStringMap(
        map: Map<String, String>?,
        language: Language? = null,
    ) = map?.run {
        if (isNotEmpty()) {
            this[(language ?: getCurrentLanguage()).name] ?: ""
        } else {
            null
        }
    }

    @JvmStatic
    fun getLocalizedLocaleMap(
        map: Map<String, String>?,
        locale: Locale,
    ) = map?.run {
        if (isNotEmpty()) {
            // Locale("fr") looks up key "FR", matching the uppercase constant names used by the
            // string-keyed helpers.
            this[locale.language.uppercase(Locale.ROOT)] ?: ""
        } else {
            null
        }
    }

    @JvmOverloads
    @JvmStatic
    fun getLocalizedStringMapAny(
        map: Map<String, Any>?,
        language: Language? = null,
    ) = map?.run {
        if (isNotEmpty()) {
            // A missing key yields "" even though the map values are Any, so the result type
            // widens to Any?.
            this[(language ?: getCurrentLanguage()).name] ?: ""
        } else {
            null
        }
    }

    @JvmOverloads
    @JvmStatic
    fun getLocalizedAny(
        map: Map<Language, Any>?,
        language: Language? = null,
    ) = map?.run {
        if (isNotEmpty()) {
            this[language ?: getCurrentLanguage()] ?: ""
        } else {
            null
        }
    }

    @JvmStatic
    fun getEnglishString(context: Context, @StringRes id: Int): String {
        val newContext =
            context.run {
                // Locale lowercases "EN" to "en", so this reads the English resource without
                // altering the caller's own context.
                val conf = Configuration(resources.configuration).apply { setLocale(Locale(Language.EN.toString())) }

                createConfigurationContext(conf)
            }
        return newContext.resources.getString(id)
    }

    /**
     * The app's language, as [getCurrentLanguage] gives it.
     */
    @get:JvmName("currentLanguageValue")
    val currentLanguage: Language
        get() = getCurrentLanguage()

    @JvmStatic
    fun getCurrentLanguage(): Language {
        val locale = LocalePreferences.locale
        return Language.byLocale(locale)
    }

    @JvmStatic
    fun getCurrentLanguageString(): String = Language.byLocale(LocalePreferences.locale).toLowercaseString()

    /**
     * Builds a language-only locale with no country, e.g. Locale("de") for DE.
     */
    @JvmStatic
    fun getLocale(): Locale = Locale(getLanguageCode(getCurrentLanguage()))

    /**
     * The app's locale, as [getLocale] gives it.
     */
    @get:JvmName("localeValue")
    val locale: Locale
        get() = getLocale()

    @JvmStatic
    fun getLanguageAndCountryCode(): String = "%s-%s".format(getLanguageCode(getCurrentLanguage()), getCountryCode(getCurrentLanguage()))

    @JvmStatic
    fun isCurrentLanguageEnglish(): Boolean = getCurrentLanguage() == Language.EN

    @JvmStatic
    fun getBannerLanguage(): String {
        val currentLanguage = getCurrentLanguage()

        return when (currentLanguage) {
            Language.FR -> "french"
            Language.DE -> "german"
            Language.ES -> "spanish"
            Language.PT -> "portuguese"
            Language.IT -> "italian"
            Language.RU -> "russian"
            Language.EN -> "english"
        }
    }

    /**
     * EN maps to the country GB; every other language maps to its own uppercase code.
     */
    fun getCountryCode(language: Language): String =
        when (language) {
            Language.FR -> "FR"
            Language.DE -> "DE"
            Language.ES -> "ES"
            Language.PT -> "PT"
            Language.IT -> "IT"
            Language.RU -> "RU"
            Language.EN -> "GB"
        }

    fun getLanguageCode(language: Language): String =
        when (language) {
            Language.FR -> "fr"
            Language.DE -> "de"
            Language.ES -> "es"
            Language.PT -> "pt"
            Language.IT -> "it"
            Language.RU -> "ru"
            Language.EN -> "en"
        }
}
