/*
 * Link span that lets URLSpan set its default link look first, then replaces the text color and
 * underline setting with the values from the given UrlStyle.
 */
package com.bradara.feature.core.utils.htmlformat

import android.text.TextPaint
import android.text.style.URLSpan
import androidx.compose.ui.graphics.toArgb
import com.bradara.feature.core.panenka.compose.UrlStyle

internal class ColoredUrlSpan(url: String, private val style: UrlStyle) : URLSpan(url){

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = style.textColor.toArgb()
        ds.isUnderlineText = style.underlineLinks
    }

}
