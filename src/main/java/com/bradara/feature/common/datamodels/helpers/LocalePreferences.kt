/*
 * Saves and reads the app's chosen locale as separate language and country strings in a private
 * shared preferences file. Call init first. Until then the preferences are null, so reads use the
 * fallback rule and setLocale stores nothing. The getter returns the saved pair only when both
 * parts exist. Otherwise it returns the device default locale if its language matches a Language
 * entry, and English if not.
 */
package com.bradara.feature.common.datamodels.helpers

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.bradara.feature.common.datamodels.general.Language
import java.util.Locale

object LocalePreferences {
    private const val PREF_LOCALE_LANGUAGE = "PREF_LOCALE_LANGUAGE"
    private const val PREF_LOCALE_COUNTRY = "PREF_LOCALE_COUNTRY"

    /**
     * Stays null until init runs.
     */
    private var sharedPreferences: SharedPreferences? = null

    fun init(context: Context) {
        // The default shared preferences file: androidx PreferenceManager names it
        // "<package>_preferences" and keeps that name to itself.
        sharedPreferences = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE)
    }


    /**
     * Returns the current [Locale] of the app.
     */
    val locale: Locale
        get() {
            val languageCode = sharedPreferences?.getString(PREF_LOCALE_LANGUAGE, null)
            val countryCode = sharedPreferences?.getString(PREF_LOCALE_COUNTRY, null)

            // A missing country alone triggers the fallback, even if a language is stored.
            if (languageCode == null || countryCode == null) {
                val defaultLocale = Locale.getDefault()
                val hasLocaleDefined =
                    Language.values().any { language -> language.toLowercaseString() == defaultLocale.language }
                return if (hasLocaleDefined) {
                    defaultLocale
                } else {
                    Locale.ENGLISH
                }
            }

            return Locale(languageCode, countryCode)
        }

    /**
     * Stores [locale] as the current [Locale] of the app.
     */
    @SuppressLint("ApplySharedPref")
    fun setLocale(locale: Locale) {
        // commit writes synchronously, so a read right after it sees the new values.
        sharedPreferences?.edit()?.putString(PREF_LOCALE_LANGUAGE, locale.language)
            ?.putString(PREF_LOCALE_COUNTRY, locale.country)
            ?.commit()
    }
}
