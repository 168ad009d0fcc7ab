/*
 * Stores the chosen locale as separate language and country strings in the default
 * SharedPreferences. Until init supplies a context, the preferences reference stays null, so
 * getLocale returns null and setLocale writes nothing.
 */
package com.bradara.android.core.api.helpmodels

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import java.util.Locale

/**
 * Locale preferences module. All preferences are preserved using [android.content.SharedPreferences].
 *
 * Remember to call [LocalePreferences.init] in your app / lib in order to use it.
 */
public object LocalePreferences {

    private const val PREF_LOCALE_COUNTRY = "PREF_LOCALE_COUNTRY"
    private const val PREF_LOCALE_LANGUAGE = "PREF_LOCALE_LANGUAGE"

    private var sharedPreferences: SharedPreferences? = null

    public fun getLocale(): Locale? {
        val language = sharedPreferences?.getString(PREF_LOCALE_LANGUAGE, null)
        val country = sharedPreferences?.getString(PREF_LOCALE_COUNTRY, null)

        // A locale counts as set only when both keys are present; either one alone yields null.
        return if (language != null && country != null) {
            Locale(language, country)
        } else {
            null
        }
    }

    public fun init(context: Context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    }

    @SuppressLint("ApplySharedPref")
    public fun setLocale(locale: Locale) {
        // commit writes synchronously on the calling thread, which is what the suppressed lint
        // check flags.
        sharedPreferences
            ?.edit()
            ?.putString(PREF_LOCALE_LANGUAGE, locale.language)
            ?.putString(PREF_LOCALE_COUNTRY, locale.country)
            ?.commit()
    }
}
