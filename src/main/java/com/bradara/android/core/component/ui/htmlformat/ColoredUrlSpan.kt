/*
 * Link span whose colour and underline come from a UrlStyle; the style's boldText setting is not
 * read here.
 */
package com.bradara.android.core.component.ui.htmlformat

import android.text.TextPaint
import android.text.style.URLSpan

internal class ColoredUrlSpan(url: String, private val style: UrlStyle) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        // The super call comes first so that these style values replace the link colour and
        // underline it sets.
        super.updateDrawState(ds)
        with(ds) {
            color = this@ColoredUrlSpan.style.textColor()
            isUnderlineText = this@ColoredUrlSpan.style.underlineText()
        }
    }
}
