/*
 * Holds the background color, title color and per-language titles of a "presented by" element,
 * read from JSON through a Moshi-generated adapter. The color getters parse the stored strings and
 * fall back to black when a value is null, empty or cannot be parsed. isValid is stricter: both
 * colors must parse and the title map must pass Validator.nonEmpty.
 */
package com.bradara.feature.common.datamodels.general

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentedByConfig(
    internal val backgroundColor: String? = null,
    internal val titleColor: String? = null,
    internal val title: Map<Language, String>? = null

): Validatable {
    @ColorInt
    private fun parseBackgroundColor(): Int {
        // Null or empty input throws the same exception type that Color.parseColor throws for
        // unparseable text, so callers catch a single type.
        if (backgroundColor.isNullOrEmpty()) throw IllegalArgumentException("Unknown color")
        return Color.parseColor(backgroundColor)
    }

    @ColorInt
    private fun parseTitleColor(): Int {
        if (titleColor.isNullOrEmpty()) throw IllegalArgumentException("Unknown color")
        return Color.parseColor(titleColor)
    }

    @ColorInt
    fun getBackgroundColor(): Int {
        return try {
            parseBackgroundColor()
        } catch (e: IllegalArgumentException) {
            // Any missing or bad color falls back to black.
            Color.BLACK
        }
    }

    fun getTitle(): String? {
        return LanguageHelper.getLocalized(this.title)
    }

    @ColorInt
    fun getTitleColor(): Int {
        return try {
            parseTitleColor()
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }

    override fun isValid(): Boolean {
        // Background is parsed first, so a bad background returns false without checking the title
        // color or the title map.
        try {
            parseBackgroundColor()
            parseTitleColor()
        } catch (e: IllegalArgumentException) {
            return false
        }
        return Validator.nonEmpty(title)
    }
}
