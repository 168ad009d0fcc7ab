/*
 * Parses the receiver's HTML into styled text, using legacy mode on API 24 and later and the
 * deprecated one-argument call on earlier versions.
 */
package com.bradara.feature.core.utils.htmlformat

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
