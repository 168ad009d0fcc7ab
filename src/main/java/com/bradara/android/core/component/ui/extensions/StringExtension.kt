/*
 * Turns HTML strings into styled or plain text. The legacy and compact helpers build an
 * HtmlToSpannedConverter with a bullet color and a URL style or color, then call convert; the
 * compact helpers always pass trim as true. stripHtmlTags instead parses the HTML with HtmlCompat
 * in compact mode, removes one trailing newline through trimSpannable, and then trims the
 * surrounding whitespace.
 */
package com.bradara.android.core.component.ui.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.htmlformat.DefaultUrlStyle
import com.bradara.android.core.component.ui.htmlformat.HtmlToSpannedConverter
import com.bradara.android.core.component.ui.htmlformat.UrlStyle

fun String.stripHtmlTags(): String {
    val spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
    // trimSpannable removes at most one final newline, and the String trim afterwards removes any
    // whitespace still at either end.
    return spanned.trimSpannable().toString().trim()
}

fun String.stripLineBreaks(): String {
    // Only "\n" characters are removed, so any "\r" characters stay in the result.
    return replace("\n", "")
}

/**
 * Returns styled spanned from this html.
 *
 * @param[trim] indicates whether the output spanned shall get trimmed.
 * @param[bulletColor] indicates bullet color.
 * @param[urlStyle] indicates URL styling.
 */
@JvmOverloads
fun String.legacyStyleHtml(
    context: Context,
    trim: Boolean = false,
    @androidx.annotation.ColorRes bulletColor: Int = R.color.neutrals_mono_00,
    urlStyle: UrlStyle = DefaultUrlStyle(ContextCompat.getColor(context, R.color.brand_interaction)),
): Spanned {
    // The default urlStyle is built from brand_interaction when the call is made, so the context
    // must be able to resolve colors whenever that default is used.
    return HtmlToSpannedConverter(
        context,
        this,
        bulletColor,
        urlStyle,
    ).convert(trim)
}

/**
 * Returns styled spanned from this html.
 *
 * The returned spanned is trimmed.
 */
fun String.compactLegacyStyleHtml(context: Context): Spanned {
    // Keeps the default bullet color and URL style and only turns trimming on.
    return legacyStyleHtml(context = context, trim = true)
}

/**
 * Returns styled spanned from this html.
 *
 * The returned spanned is trimmed.
 *
 * @param[urlStyle] indicates URL styling.
 */
@JvmOverloads
fun String.compactModernStyleHtml(
    context: Context,
    urlStyle: UrlStyle? = null,
    @ColorInt colorDefault: Int = ContextCompat.getColor(context, R.color.brand_interaction)
): Spanned {
    // A non-null urlStyle takes priority and colorDefault is then ignored; otherwise the converter
    // overload that takes a plain color int receives colorDefault.
    return urlStyle?.let {
        HtmlToSpannedConverter(
            context,
            this,
            R.color.neutrals_mono_00,
            it
        ).convert(true)
    } ?: HtmlToSpannedConverter(
        context,
        this,
        R.color.neutrals_mono_00,
        colorDefault
    ).convert(true)
}

/**
 * Copies the text into a builder and deletes only one final '\n'; an empty or newline-free input
 * comes back as an unchanged copy.
 */
private fun Spanned.trimSpannable(): Spanned {
    var inputSpannableStringBuilder = SpannableStringBuilder(this)
    if (inputSpannableStringBuilder.isNotEmpty() &&
        inputSpannableStringBuilder.last() == '\n'
    ) {
        inputSpannableStringBuilder = inputSpannableStringBuilder.delete(
            inputSpannableStringBuilder.length - 1,
            inputSpannableStringBuilder.length
        )
    }
    return inputSpannableStringBuilder
}
