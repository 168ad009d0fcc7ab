/*
 * Top-level helpers for the fantasy feature: stubs that always throw, a locale-aware statistic
 * formatter, Parcel read and write steps, map fillers and many small StringBuilder appenders. The
 * functions hold no state and do not call one another, so each can be used alone. The Parcel
 * helpers split a list round trip into steps: writeSizeAndIterate writes the count before the
 * elements, and readIntoList reads one element per call and returns the next index for the
 * caller's loop.
 */
package com.bradara.gaminghub.uclfantasy.business

import a.a.a.a.b.e.b0
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.a_2
import com.bradara.android.core.component.data.statistics.StatisticDataModel
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.stats.common.models.Type
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.ui.shared.theme.ucl.getTheme
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.internal.util.ExceptionHelper
import java.text.NumberFormat
import java.util.concurrent.Flow
import kotlin.jvm.internal.FunctionImpl
import kotlin.text.StringsKt
import me.onebone.toolbar.CollapsingToolbarScope
import org.reactivestreams.Subscriber

/**
 * Ignores its argument and always throws NullPointerException; the Nothing return type lets
 * callers use the call as an expression.
 */
fun rejectThrowable(error: Throwable): Nothing {
    throw NullPointerException()
}

/**
 * Like rejectThrowable, both arguments are ignored and the call never returns normally.
 */
fun rejectArguments(expression: String, values: Array<String>): Nothing {
    throw NullPointerException()
}

fun rejectSubscriber(subscriber: Flow.Subscriber<*>): Nothing {
    throw NullPointerException()
}

fun rejectSubscription(subscription: Flow.Subscription): Nothing {
    throw NullPointerException()
}

fun CollapsingToolbarScope.applyCollapsingPadding(
    modifier: Modifier,
    collapsedAlignment: BiasAlignment,
    expandedAlignment: BiasAlignment
): Modifier {
    val paddingCollapsed = PaddingKt.a(0.0f, 0.0f, 3)
    val paddingExpanded = PaddingKt.a(0.0f, 0.0f, 3)
    return b(modifier, collapsedAlignment, expandedAlignment, paddingCollapsed, paddingExpanded)
}

// `cause` is only required to be non-null; the error delivered comes from `error`.
fun forwardTerminalError(cause: AtomicThrowable, error: AtomicThrowable, downstream: Subscriber<*>) {
    downstream.onError(ExceptionHelper.terminate(error))
}

fun formatStatistic(model: StatisticDataModel): String {
    // A new NumberFormat is made on each call because the branches below change its fraction
    // digits, and a shared instance would keep the last setting; grouping and decimal marks follow
    // LanguageHelper's locale.
    val numberFormat = NumberFormat.getInstance(LanguageHelper.getLocale())
    val type = model.type
    when (type) {
        // Time stats are rounded to whole numbers and passed to a_2.n with an apostrophe.
        // NumberFormat rounds half-even, so 89.5 gives "90" and 88.5 gives "88".
        Type.minutes_played_official, Type.played_time -> {
            numberFormat.setMaximumFractionDigits(0)
            return a_2.n(numberFormat.format(model.value), "'")
        }
        // Percentage stats use the same whole-number rounding and are passed on with a "%" sign.
        Type.passes_accuracy, Type.cross_accuracy, Type.ball_possession -> {
            numberFormat.setMaximumFractionDigits(0)
            return a_2.n(numberFormat.format(model.value), "%")
        }
        // Only these two types keep one decimal, so 32.46 becomes "32.5" in an English locale;
        // they and every other type reach the plain format below.
        Type.top_speed, Type.distance_covered -> numberFormat.setMaximumFractionDigits(1)
        else -> numberFormat.setMaximumFractionDigits(0)
    }
    return numberFormat.format(model.value)
}

/**
 * Reads one element through creator and adds it to list, then returns index + step for the
 * caller's loop, so index 2 with step 1 gives 3; each call moves the Parcel's read position
 * forward.
 */
fun <T> readIntoList(creator: Parcelable.Creator<T>, parcel: Parcel, list: ArrayList<in T>, index: Int, step: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return index + step
}

fun hashWithOffset(value: String, offset: Int, multiplier: Int): Int {
    // Int arithmetic wraps on overflow. "a" hashes to 97, so offset 3 and multiplier 31 give (97 +
    // 3) * 31 = 3100.
    return (value.hashCode() + offset) * multiplier
}

fun neutralText01Color(): Color {
    return getTheme().colors.neutral.text01
}

fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
    // The inflater comes from parent's context, but the view is inflated against root; with
    // attachToRoot true and a non-null root, the returned View is root, not the new layout's top
    // view.
    return LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}

fun putTwoEntries(
    map: HashMap<Int?, String?>,
    firstKey: Int?,
    firstValue: String?,
    secondKey: Int,
    secondValue: String?
): Int? {
    // HashMap accepts null keys; if firstKey equals secondKey, the second put replaces firstValue.
    map[firstKey] = firstValue
    val boxedSecondKey: Int? = secondKey
    map[boxedSecondKey] = secondValue
    return boxedSecondKey
}

fun substituteTourId(config: Config, text: String, placeholder: String, ignoreCase: Boolean): String {
    return StringsKt.K(text, placeholder, config.TOURID.toString(), ignoreCase)
}

fun concatenate(first: String, second: String?, third: String?): String {
    // Null arguments are appended as the text "null", so concatenate("a", null, "b") gives
    // "anullb".
    return StringBuilder(first).append(second).append(third).toString()
}

fun appendIntAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
    // The caller's builder is changed in place; the returned String is a snapshot that later
    // appends to builder do not alter.
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendIntegerAndBuild(builder: StringBuilder, value: Int?, suffix: String?): String {
    // A null value appends the text "null".
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendStringCharAndBuild(builder: StringBuilder, value: String?, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendMapAndBuild(builder: StringBuilder, map: Map<*, *>?, suffix: String?): String {
    // The map is appended as its toString text, or as "null" when the map is null.
    builder.append(map)
    builder.append(suffix)
    return builder.toString()
}

fun appendBooleanCharAndBuild(builder: StringBuilder, value: Boolean, suffix: Char): String {
    // Booleans append as "true" or "false".
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun builderOfIntegerPair(prefix: String, first: Int?, separator: String?, second: Int?, suffix: String?): StringBuilder {
    // Returns the builder without building a String, so callers can keep appending before they
    // call toString.
    return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
}

fun builderOf(first: String?, second: String?): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun builderOfStringsAndInteger(prefix: String, first: String?, second: String?, value: Int?, suffix: String?): StringBuilder {
    return StringBuilder(prefix).append(first).append(second).append(value).append(suffix)
}

fun builderOfFiveStrings(prefix: String, first: String?, second: String?, third: String?, fourth: String?): StringBuilder {
    return StringBuilder(prefix).append(first).append(second).append(third).append(fourth)
}

fun unsupportedArity(function: FunctionImpl, arity: Int): UnsupportedOperationException {
    // The exception is returned, not thrown, so callers must throw it themselves.
    function.a(arity)
    return UnsupportedOperationException()
}

fun <T> writeSizeAndIterate(list: List<T>, parcel: Parcel): Iterator<T> {
    // The size is written first so a reader knows how many elements follow; the caller then writes
    // each element from the returned iterator, in order.
    parcel.writeInt(list.size)
    return list.iterator()
}

fun putFourEntries(
    firstValue: Int,
    map: HashMap<String?, Int>,
    firstKey: String?,
    secondValue: Int,
    secondKey: String?,
    thirdValue: Int,
    thirdKey: String?,
    fourthValue: Int,
    fourthKey: String?
) {
    // Each value comes before its key in the parameter list. The puts run in order, so a repeated
    // key keeps the later value.
    map[firstKey] = firstValue
    map[secondKey] = secondValue
    map[thirdKey] = thirdValue
    map[fourthKey] = fourthValue
}

fun appendDescription(value: b0, builder: StringBuilder, suffix: String?) {
    builder.append(value.toString())
    builder.append(suffix)
}

fun appendIntegerPair(builder: StringBuilder, first: Int?, separator: String?, second: Int?, suffix: String?) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

/**
 * value goes through append(Object), so any type is appended as its toString text.
 */
fun appendValueAndInteger(builder: StringBuilder, value: Any?, separator: String?, number: Int?, suffix: String?) {
    builder.append(value)
    builder.append(separator)
    builder.append(number)
    builder.append(suffix)
}

fun appendBooleanPair(builder: StringBuilder, first: Boolean, separator: String?, second: Boolean, suffix: String?) {
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}
