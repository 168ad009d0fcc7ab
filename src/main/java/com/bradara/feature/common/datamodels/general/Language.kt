/*
 * Enumerates the app languages. Each constant's name doubles as its locale language code, which is
 * used to read a string resource in that language and to map a Locale back to a constant.
 */
package com.bradara.feature.common.datamodels.general

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

enum class Language {
    EN,
    FR,
    DE,
    ES,
    PT,
    IT,
    RU,
    ;

    fun getStringForLanguage(context: Context, @StringRes id: Int): String {
        val newContext =
            context.run {
                val conf = Configuration(resources.configuration).apply { setLocale(Locale(this@Language.name)) }

                createConfigurationContext(conf)
            }
        return newContext.resources.getString(id)
    }

    fun toLowercaseString(): String = this.toString().lowercase()

    companion object {
        @JvmStatic
        fun byLocale(locale: Locale?) =
            locale?.run {
                val langCode = language.lowercase(Locale.getDefault())
                // Locale("pt", "BR") gives "pt" and matches PT; a code with no constant, or a null
                // locale, falls back to EN.
                enumValues<Language>().firstOrNull {
                    it.toString().lowercase(Locale.ROOT) == langCode
                }
            } ?: EN
    }
}
