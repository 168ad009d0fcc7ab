package com.bradara.android.core.helper.language

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import java.util.Locale

object LocaleHelper {
    /**
     * Sets the [newLocale] as a app locale. Saves it to the Locale Preferences.
     * Calling with locale = null will reset the app locale to next correct system locale
     * according to the language selection strategy described in AppCompatDelegate() methods
     */
    fun setAppLocale(context: Context, newLocale: Locale?) {
        // A null locale is not saved, so the stored preference keeps its previous value.
        if (newLocale != null) {
            LocalePreferences.setLocale(newLocale)
        }
        // An empty list makes AppCompat follow the system locales again.
        AppCompatDelegate.setApplicationLocales(
            if (newLocale != null) LocaleListCompat.create(newLocale) else LocaleListCompat.getEmptyLocaleList()
        )
    }
}
