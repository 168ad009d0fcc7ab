/*
 * Holds optional color strings and a language-keyed title, as read from JSON. The private parsers
 * turn each color string into an Android color int and throw when it is missing, empty or
 * unparseable. The public getters catch that failure and fall back to black, while isValid treats
 * the same failure as invalid.
 */
package com.bradara.android.core.api.settings.model

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class PresentedByConfig(
    internal val backgroundColor: String? = null,
    internal val titleColor: String? = null,
    internal val title: Map<Language, String>? = null
): Validatable {
    // A missing color counts as invalid, like a malformed one.
    @ColorInt
    @Throws(IllegalArgumentException::class)
    private fun parseBackgroundColor(): Int =
        Color.parseColor(backgroundColor?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Missing background color"))

    @ColorInt
    @Throws(IllegalArgumentException::class)
    private fun parseTitleColor(): Int =
        Color.parseColor(titleColor?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Missing title color"))

    /**
     * For example, a null or empty background string yields Color.BLACK instead of an exception.
     */
    @ColorInt
    fun getBackgroundColor(): Int {
        return try {
            parseBackgroundColor()
        } catch (exception: IllegalArgumentException) {
            Color.BLACK
        }
    }

    @ColorInt
    fun getTitleColor(): Int {
        return try {
            parseTitleColor()
        } catch (exception: IllegalArgumentException) {
            Color.BLACK
        }
    }

    fun getTitle(): String? = LanguageHelper.getLocalized(title)

    /**
     * Both colors must parse before the title is checked, and the first failing parse returns
     * false without trying the other one.
     */
    override fun isValid(): Boolean {
            try {
                parseBackgroundColor()
                parseTitleColor()
            } catch (exception: IllegalArgumentException) {
                return false
            }
            return Validator.nonEmpty(title)
        }
}
