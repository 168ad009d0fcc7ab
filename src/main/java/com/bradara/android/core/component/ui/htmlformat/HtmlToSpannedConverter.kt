package com.bradara.android.core.component.ui.htmlformat

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import kotlin.math.roundToInt

/**
 * Turns HTML into styled text: links get [urlStyle] (colour, bold, underline) and list bullets are
 * drawn in [bulletColor]. The text of every link met is remembered by url in [linkTexts], so that
 * a tap on a link can be tracked with its text.
 */
class HtmlToSpannedConverter(
    private val context: Context,
    private val html: String,
    @ColorRes private val bulletColor: Int,
    private val urlStyle: UrlStyle,
) {
    constructor(context: Context, html: String, @ColorRes bulletColor: Int, @ColorInt linkColor: Int) :
        this(context, html, bulletColor, DefaultUrlStyle(linkColor))

    /**
     * With [trim] the leading and trailing white space (including the line breaks the HTML parser
     * adds after blocks) is removed.
     */
    fun convert(trim: Boolean): Spanned {
        val builder = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
        styleLinks(builder)
        styleBullets(builder)
        if (trim) {
            while (builder.isNotEmpty() && builder[builder.length - 1].isWhitespace()) builder.delete(builder.length - 1, builder.length)
            while (builder.isNotEmpty() && builder[0].isWhitespace()) builder.delete(0, 1)
        }
        return builder
    }

    private fun styleLinks(builder: SpannableStringBuilder) {
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            builder.setSpan(ColoredUrlSpan(span.url, urlStyle), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (urlStyle.boldText()) {
                builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            linkTexts[span.url] = builder.subSequence(start, end).toString()
        }
    }

    private fun styleBullets(builder: SpannableStringBuilder) {
        val density = context.resources.displayMetrics.density
        val color = ContextCompat.getColor(context, bulletColor)
        builder.getSpans(0, builder.length, BulletSpan::class.java).forEach { span ->
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            builder.removeSpan(span)
            builder.setSpan(
                StrokeBulletSpan((BULLET_GAP_DP * density).roundToInt(), (BULLET_RADIUS_DP * density).roundToInt(), color),
                start, end, flags
            )
        }
    }

    companion object {
        private const val BULLET_GAP_DP = 8f
        private const val BULLET_RADIUS_DP = 3f

        /** Link url to the text it was shown with, for every link converted so far. */
        @JvmStatic
        val linkTexts: MutableMap<String, String> = mutableMapOf()
    }
}
