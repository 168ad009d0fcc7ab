/*
 * Lists the app's fonts, each tied to a string resource holding its asset path. typeface loads the
 * font through Calligraphy's TypefaceUtils, and span wraps it in a CalligraphyTypefaceSpan for
 * styling text.
 */
package com.bradara.android.core.theme

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.StringRes
import com.bradara.android.core.R
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import kotlin.jvm.JvmStatic

enum class Font (@StringRes val fontPath: Int) {
    ROBOTO_REGULAR(R.string.font_path_roboto_regular),
    ROBOTO_MEDIUM(R.string.font_path_roboto_medium),
    ROBOTO_ITALIC(R.string.font_path_roboto_italic),
    ROBOTO_BOLD(R.string.font_path_roboto_bold),
    COMPETITION_BOLD(R.string.font_path_competition_bold);

    fun span(context: Context): CalligraphyTypefaceSpan? {
        // Returns null when the typeface cannot be loaded, instead of building a span.
        return typeface(context)?.run { span(this) }
    }

    fun typeface(context: Context): Typeface? {
        // The asset path is read from the string resource each time this is called.
        return TypefaceUtils.load(context.assets, context.getString(fontPath))
    }

    companion object {
        @JvmStatic
        fun span(typeface: Typeface) = CalligraphyTypefaceSpan(typeface)
    }
}
