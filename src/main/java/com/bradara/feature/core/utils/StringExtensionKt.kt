/*
 * Turns strings into spannable text. HTML is either converted with a given URL style and text
 * colour or reduced to plain trimmed text, and plain text can take a Compose TextStyle's size and
 * typeface. The HTML helpers differ only in the converter flag and colour they pass to
 * HtmlToSpannedConverter.
 */
package com.bradara.feature.core.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.TypedValue
import androidx.compose.ui.text.TextStyle
import com.bradara.feature.core.panenka.compose.UrlStyle
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.android.core.component.ui.htmlformat.HtmlToSpannedConverter
import com.bradara.feature.core.utils.htmlformat.fromHtml
import com.bradara.uel.R

fun String.toSpannedHtml(context: Context, urlStyle: UrlStyle): SpannableStringBuilder {
    // This is the same as toSpannedHtmlWithOptions with the converter flag set and the default
    // colour.
    return toSpannedHtmlWithOptions(context = context, converterFlag = true, urlStyle = urlStyle)
}

fun String.htmlToTrimmedText(): String{
    return this.fromHtml().run {
        val result = SpannableStringBuilder(this)
        // One trailing newline is removed from the converted text before the rest is trimmed.
        if (this.isNotEmpty() && this.last() == '\n') {
            result.delete(result.length-1, result.length)
        }
        result.toString().trim()
    }
}

fun String.toSpannedHtmlWithDefaultColor(context: Context, urlStyle: UrlStyle): SpannableStringBuilder {
    return SpannableStringBuilder(HtmlToSpannedConverter(context, this, R.color.neutrals_mono_00, urlStyle).convert(true))
}

/**
 * textColor is a colour resource id, not a colour value.
 */
fun String.toSpannedHtmlWithOptions(context: Context, converterFlag: Boolean = false, textColor: Int = R.color.neutrals_mono_00, urlStyle: UrlStyle): SpannableStringBuilder {
    return SpannableStringBuilder(HtmlToSpannedConverter(context, this, textColor, urlStyle).convert(converterFlag))
}

/**
 * The text in [textStyle]'s size (as sp) and typeface, for a view that is not drawn by Compose.
 * A style without a known typeface keeps the view's own.
 */
fun String.toStyledText(context: Context, textStyle: TextStyle): SpannableStringBuilder {
    val style = TextViewStyle.fromTextStyle(context, textStyle)
    return SpannableStringBuilder(this).apply {
        // TypedValue converts sp to pixels using the font scale. For example, 16 sp at a scaled
        // density of 2.0 is 32 px, and toInt truncates a result such as 32.7 to 32. Passing false
        // to AbsoluteSizeSpan means the size is in pixels.
        val sizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat(), context.resources.displayMetrics)
        setSpan(AbsoluteSizeSpan(sizePx.toInt(), false), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.typeface?.let { setSpan(TypefaceSpan(it), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
