/*
 * Turns the index picked in the language dialog into a Language and, if it differs from the
 * current one, switches the app locale and raises languageChanged.
 */
package com.bradara.ucl.ui.profile

import android.content.Context
import com.bradara.android.core.helper.language.LocaleHelper
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import java.util.Locale

class LanguageDialogConfirmAction(
    private val context: Context,
    private val viewModel: ProfileScreenViewModel
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // Null counts as 0, so the first entry of values(); an index outside 0 until
        // values().size, such as -1, falls back to EN.
        val language =
            if ((it ?: 0) >= 0 && (it ?: 0) < Language.values().size) Language.values()[it ?: 0]
            else Language.EN

        // Picking the current language again leaves both the locale and languageChanged untouched.
        if (LanguageHelper.getCurrentLanguage() != language) {
            LocaleHelper.setAppLocale(
                context, Locale(
                    LanguageHelper.getLanguageCode(language),
                    LanguageHelper.getCountryCode(language)
                )
            )
            viewModel.languageChanged.value = true
        }
    }
}
