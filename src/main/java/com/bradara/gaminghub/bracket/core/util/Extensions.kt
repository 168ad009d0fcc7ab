/*
 * Stateless helpers for conditional composition, color and date conversion, substring bolding,
 * endpoint templating from Framework config and link opening.
 */
package com.bradara.gaminghub.bracket.core.util

import android.graphics.Color as AndroidColor
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.bradara.gaminghub.bracket.core.Framework

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Composes content only for a value that is neither null nor 0; either one leaves the let chain
 * null.
 */
@Composable
fun Int?.RenderResource(content: @Composable (Int) -> Unit) =
    this.takeIf { it != 0 }?.let {
        content(it)
    }

/**
 * Alpha is masked off, so opaque red gives "#FF0000".
 */
fun Color.toStringHex(): String = "#%06X".format(0xFFFFFF and toArgb())
fun String.parseColor(): Color = Color(AndroidColor.parseColor(this))

/**
 * The trailing Z is matched as a literal, so UTC comes from the explicit time zone; unparsable
 * text throws ParseException.
 */
fun String.parseDate(): Date? = SimpleDateFormat(
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    Locale.ROOT
).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
fun Date.getFormattedDate(): String =
    SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(this)

fun Date.getFormattedTime(): String =
    DateFormat.getTimeInstance(DateFormat.SHORT).format(this)

/**
 * A top-level season key wins over the one nested under data.
 */
fun Bundle?.getSeason() = this?.getString("season") ?: this?.getBundle("data")?.getString("season")
/**
 * Bolds only the first occurrence of each part and skips absent parts; spanStyle is added after
 * bold, so its values win. "Win 3".boldPart("3") bolds index 4 to 5.
 */
fun String.boldPart(vararg parts: String, spanStyle: SpanStyle = SpanStyle()): AnnotatedString {
    val spans = ArrayList<AnnotatedString.Range<SpanStyle>>()
    parts.forEach { part ->
        val start = indexOf(part)
        if (start >= 0) spans.add(
            AnnotatedString.Range(
                item = SpanStyle(fontWeight = FontWeight.Bold) + spanStyle,
                start = start,
                end = start + part.length
            )
        )
    }
    return AnnotatedString(this, spans)
}

/**
 * Unknown or missing environments fall back to "-int"; a null season or language becomes empty.
 */
fun String.formatApiEndpoint(
    gameId: String = "",
    comp: Int = 1,
    season: String? = ""
) = this
    .replace(
        "{env}", when (Framework.config("environment")) {
            "prod" -> ""
            "pre" -> "-pre"
            else -> "-int"
        }
    )
    .replace("{gameId}", gameId)
    .replace("{lang}", Framework.config("language") ?: "")
    .replace("{comp}", comp.toString(10))
    .replace("{season}", season ?: "")

internal fun String.openLink() {
    if (isNotBlank()) Framework.openLink(this)
}
