package com.bradara.android.core.api.helpmodels

import android.content.Context
import android.content.res.Configuration

import androidx.annotation.StringRes

import java.util.Locale

/**
 * Languages supported for translated content and for the user's preferred language.
 *
 * [byLocale] defaults to the English language when no language matches the given locale.
 */
public enum class Language {

    EN,

    FR,

    DE,

    ES,

    PT,

    IT,

    RU;

    /**
     * Copies the configuration so the caller's context keeps its locale. The enum name, such as
     * "FR", is used as the language code.
     */
    fun getStringForLanguage(context: Context, @StringRes resId: Int): String {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale( Locale(this.name) )

        return context.createConfigurationContext(configuration).resources.getString(resId)
    }

    public companion object {
        @JvmStatic
        public fun byLocale(locale: Locale?): Language {
            // Only the language part is compared, so a French locale with any country gives FR. A
            // null locale or an unmatched language gives EN.
            val language = locale?.language?.lowercase(Locale.getDefault())
            return if (language != null) {
                values().firstOrNull { it.toString().lowercase(Locale.ROOT) == language }
            } else {
                null
            } ?: EN
        }
    }
}
