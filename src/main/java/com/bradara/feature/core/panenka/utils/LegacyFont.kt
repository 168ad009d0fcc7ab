package com.bradara.feature.core.panenka.utils

import android.content.Context
import android.graphics.Typeface
import android.text.style.TypefaceSpan
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.bradara.uel.R

/**
 * The bundled fonts, for views that are not drawn by Compose.
 */
internal enum class LegacyFont(@FontRes private val fontId: Int) {
    ROBOTO_BOLD(R.font.roboto_bold),
    ROBOTO_MEDIUM(R.font.roboto_medium),
    ROBOTO_REGULAR(R.font.roboto_regular),
    ROBOTO_ITALIC(R.font.roboto_italic),
    ;

    /**
     * The font, or null when it can't be loaded.
     */
    fun typeface(context: Context): Typeface? = ResourcesCompat.getFont(context, fontId)

    /**
     * A span that sets text in this font, or in the default one when it can't be loaded.
     */
    fun span(context: Context): TypefaceSpan = TypefaceSpan(typeface(context) ?: Typeface.DEFAULT)
}
