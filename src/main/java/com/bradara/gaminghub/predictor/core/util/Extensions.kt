package com.bradara.gaminghub.predictor.core.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.format.DateUtils
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.text.Charsets

/**
 * Renders a composable resource only if the provided resource ID is non-null and valid.
 *
 * @param resId The nullable resource ID to render. If null or invalid, the [content] block will not be invoked
 * @param content A composable lambda that receives the validated resource ID
 * @return [Unit] if [content] was invoked, null otherwise
 */
@Composable
fun RenderResource(resId: Int?, content: @Composable (r: Int) -> Unit): Unit? {
    // A resource id of 0 is never valid on Android, so it is treated like null. Returning Unit or
    // null lets callers chain `?:` for a fallback.
    return if (resId != null && resId != 0) content(resId) else null
}

/**
 * Decodes a URL-encoded parameter string into its original form.
 * If the input is null, returns an empty string, decoded using UTF-8.
 *
 * @param p The URL-encoded parameter to decode, or null
 * @return The decoded parameter string
 */
fun decodeParam(p: String?): String {
    // Null decodes to "". '+' becomes a space, and a malformed %-escape throws
    // IllegalArgumentException.
    return URLDecoder.decode(p ?: "", Charsets.UTF_8.name())
}

/**
 * Encodes a parameter string for safe use in URLs.
 * If the input is null, returns an empty string, encoded using UTF-8.
 *
 * @param p The parameter to encode, or null
 * @return The URL-encoded parameter string
 */
fun encodeParam(p: String?): String {
    // This is form encoding: a space becomes '+', not "%20". Null encodes to "".
    return URLEncoder.encode(p ?: "", Charsets.UTF_8.name())
}

/**
 * Formats an API endpoint string by replacing placeholders with provided values based on the app configuration.
 * Replaces `{env}`, `{gameId}`, `{lang}`, `{comp}`, and `{season}` with the appropriate values.
 *
 * @param gameId The game ID to replace `{gameId}`, defaults to an empty string
 * @param comp The competition ID to replace `{comp}`, defaults to 1
 * @param season The season to replace `{season}`, defaults to "current" if not provided
 * @return The formatted API endpoint string
 */
fun String.formatApiEndpoint(
    gameId: String = "",
    comp: Int = 1,
    season: String? = null
): String {
    return run {
        // Any environment value other than "prod" or "pre", including a missing one, gets "-int".
        val suffix = when (Framework.config("environment")) {
            "prod" -> ""
            "pre" -> "-pre"
            else -> "-int"
        }
        replace("{env}", suffix)
    }.replace("{gameId}", gameId)
        .replace("{lang}", Framework.config("language") ?: "")
        .replace("{comp}", comp.toString())
        .replace("{season}", season ?: "current")
}

/**
 * Creates a [Brush] for gradient or solid color rendering based on the receiver color list.
 * If the list has fewer than 2 colors, returns a [SolidColor] with the first or default color,
 * falling back to [Color.Transparent] when that color is unspecified.
 * Otherwise, returns a [Brush.linearGradient] with the specified direction.
 *
 * @receiver The list of colors for the brush, treated as empty when null
 * @param default The color to use for a solid brush if the list is empty, defaults to [Color.Unspecified]
 * @param vertical If true, creates a vertical gradient; otherwise, horizontal, defaults to true
 * @return A [Brush] instance for rendering
 */
fun List<Color>?.getBrush(
    default: Color = Color.Unspecified,
    vertical: Boolean = true,
): Brush {
    val cl = this ?: emptyList()
    // Fewer than two colours cannot form a gradient. The infinite end offset makes the gradient
    // span the full drawn height or width.
    return if (cl.size < 2)
        // A missing first colour and an Unspecified default both end up as Transparent.
        SolidColor((cl.firstOrNull() ?: default).takeIf { it != Color.Unspecified } ?: Color.Transparent)
    else
        Brush.linearGradient(
            cl,
            Offset.Zero,
            if (vertical) Offset(0f, Float.POSITIVE_INFINITY)
            else Offset(Float.POSITIVE_INFINITY, 0f)
        )
}

/**
 * Parses a string value into an enum of the specified type.
 * Throws an [IllegalArgumentException] if the string does not match any enum value.
 *
 * @param value The string representation of the enum value
 * @return The corresponding enum value of type [T]
 */
inline fun <reified T : Enum<T>> getEnum(value: String?) = enumValueOf<T>(value ?: "")

/**
 * Formats a date into a short day-of-week and day-month string (e.g., "Mon 23 Jan").
 *
 * @return The formatted date string
 */
fun Date.getFormattedDate(): String {
    // Built per call because SimpleDateFormat is not thread-safe. Day and month names follow the
    // device locale.
    val dateFormat = SimpleDateFormat("EEE d MMM", Locale.getDefault())
    return dateFormat.format(this)
}

/**
 * Formats a date into a short time string (e.g., "14:30").
 *
 * @return The formatted time string
 */
fun Date.getFormattedTime(): String {
    // Uses the default locale and time zone, so output may be "14:30" or "2:30 PM".
    val timeFormat: DateFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)
    return timeFormat.format(this)
}

/**
 * Checks if a given [Date] is today.
 *
 * @param date The date to check
 * @return True if the date is today, false otherwise or if null
 */
fun isToday(date: Date?): Boolean {
    return date?.time?.let { DateUtils.isToday(it) } ?: false
}

/**
 * Checks if a given [Date] string is today.
 *
 * @receiver The ISO 8601 formatted date string to check
 * @return True if the date is today, false otherwise or if invalid
 */
fun String?.isToday(): Boolean {
    // An unparseable or null string gives false.
    return isToday(parseDate(this))
}

/**
 * Checks if a given [Date] is tomorrow.
 *
 * @param date The date to check
 * @return True if the date is tomorrow, false otherwise or if null
 */
fun isTomorrow(date: Date?): Boolean {
    if (date == null) return false
    val cal = Calendar.getInstance()
    cal.time = date
    // Moving back one day turns "is tomorrow" into "is today". Calendar rolls over month and year
    // ends correctly.
    cal.add(Calendar.DAY_OF_MONTH, -1)
    return DateUtils.isToday(cal.timeInMillis)
}

/**
 * Extracts the season from a [Bundle] by checking the "season" and nested "data" keys.
 *
 * @param extra The bundle to extract the season from
 * @return The season string if found, or null if not present
 */
fun getSeason(extra: Bundle?): String? {
    // A top-level "season" wins; the nested "data" bundle is read only when it is absent.
    return extra?.getString("season") ?: extra?.getBundle("data")?.getString("season")
}

/**
 * Retrieves a localized string indicating the number of members in a league.
 * If [league] is null or blank, the number of [players] is included in the string.
 *
 * @param players The number of players in the league
 * @param league An optional league name to include in the string, defaults to null
 * @return A formatted string
 */
fun Resources.ghpGetMembers(players: Int, league: String? = null): String {
    // Zero, one or a negative count all show the "no other members" text.
    if (players <= 1) return getString(R.string.gh_predictor_leagues_members_no_other)
    // The count picks the plural form, while the format argument is the league name if it is
    // non-blank, else the count.
    return getQuantityString(
        R.plurals.gh_predictor_leagues_members,
        players,
        league?.takeIf { it.isNotBlank() } ?: players
    )
}

/**
 * Checks if an enum constant exists within a variable number of enum constants.
 *
 * @param name The name of the enum constant to check
 * @param enums The enum constants to search within
 * @return True if the name matches any enum constant, false otherwise
 */
inline fun <reified T : Enum<T>> isEnum(name: String?, vararg enums: T): Boolean = name in enums.map { it.name }

/**
 * Checks if an enum constant matches any of the provided constants.
 *
 * @param name The name of the enum constant to check
 * @param enums The enum constants to match against
 * @return True if the name matches any provided enum constant, false otherwise
 */
inline fun <reified T : Enum<T>> ofEnum(name: String?, vararg enums: T): Boolean =
    enums.map { it.name }.contains(name)

/**
 * Shares content via an implicit Intent.
 *
 * @param text The string content to share
 */
fun Context.ghpShare(text: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }

    // The chooser is shown every time instead of going straight to a default app.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

/**
 * Parses a hex color string (e.g., "#FF0000") to a [Color] using Android's [android.graphics.Color.parseColor].
 *
 * @return The corresponding [Color]
 */
fun String.parseColor(): Color = Color(android.graphics.Color.parseColor(this))

/**
 * Formats the color as a "#RRGGBB" hex string, dropping the alpha channel.
 */
fun Color.toStringHex(): String {
     // Masking drops alpha and %06X zero-pads: 0x800000FF becomes "#0000FF".
     return "#%06X".format(0xFFFFFF and this.toArgb())
}

/**
 * In the gaming app, pads the bottom by the keyboard inset that exceeds the navigation bar inset.
 */
fun Modifier.imePaddingGaming(): Modifier = composed {
    if (Framework.isGamingApp()) {
        val bottomInset = WindowInsets.navigationBars.only(WindowInsetsSides.Bottom).asPaddingValues()
            .calculateBottomPadding().value
        val currentBottomInset = WindowInsets.ime.only(WindowInsetsSides.Bottom).asPaddingValues()
            .calculateBottomPadding().value
        // The IME inset already covers the navigation bar area. With IME 300dp and nav bar 48dp
        // this pads 252dp; with the keyboard hidden it is -48, clamped to 0.
        val padding = currentBottomInset - bottomInset
        padding(bottom = padding.coerceAtLeast(0f).dp)
    } else {
        this
    }
}

/**
 * Converts an ISO 8601 formatted date string to a [Date] object.
 * Uses the format "yyyy-MM-dd'T'HH:mm:ssz" and UTC timezone.
 *
 * @param dateString The date string to parse
 * @return A [Date] object if parsing succeeds, or null if the string is invalid
 */
fun parseDate(dateString: String?): Date? {
    if (dateString == null) return null
    val format = "yyyy-MM-dd'T'HH:mm:ssz"
    // Any parse failure yields null instead of throwing. DateFormat.parse ignores text after a
    // successful match.
    return runCatching {
        // Locale.ROOT keeps parsing independent of the device locale.
        SimpleDateFormat(format, Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse((dateString))
    }.getOrNull()
}

/**
 * Applies the font weight of [textStyle] to the first occurrence of [part] in [text].
 */
fun AnnotatedString.Builder.partStyle(
    text: String,
    part: String,
    textStyle: TextStyle,
) {
    // Offsets are taken from text, so text must start at builder index 0. Only the first match is
    // styled, and only its font weight is applied.
    val pos = text.indexOf(part)
    if (pos >= 0) addStyle(SpanStyle(fontWeight = textStyle.fontWeight), pos, pos + part.length)
}
