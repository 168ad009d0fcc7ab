package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

/**
 * An item of the menu
 */
@JsonClass(generateAdapter = true)
data class MenuEntry(

        /**
         * Is the item enabled or not
         */
        val enabled: Boolean,

        /**
         * The content type of the menu item.
         */
        val type: CoreContent.Type,

        /**
         * The title of the menu item. A text per language key.
         */
        val title: Map<Language, String>? = null,

        /**
         * Analytics fields associated to the menu item.
         */
        val analytics: Map<String, String>? = null
) : Validatable {

    override fun isValid(): Boolean {
        // Disabled entries count as invalid, as do entries whose title fails the nonEmpty check.
        return enabled && Validator.nonEmpty(title)
    }

    fun titleForLang(): String {
        // Falls back to an empty string when no localized title is found.
        return LanguageHelper.getLocalized(title) ?: ""
    }

    companion object {
        @JvmStatic
        fun createDebug(): MenuEntry {
            // The title map holds one English entry whose text is empty.
            return MenuEntry(true, CoreContent.Type.DEBUG_ITEM, mapOf(Language.EN to ""), emptyMap())
        }
    }
}
