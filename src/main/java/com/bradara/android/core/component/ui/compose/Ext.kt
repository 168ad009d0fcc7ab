/*
 * Helpers for Compose screens on Android: a composable that overrides the window brightness while
 * it is in composition, using a context walk up to the hosting Activity; a Coil image request
 * builder; an orientation check; a duration formatter; and modifier extensions for a gradient
 * overlay, a ripple-less click, a gradient border and conditional chaining.
 */
package com.bradara.android.core.component.ui.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import kotlin.math.floor

/*
* Forces brightness using the window of an attached activity while
* the associated [Composable] is active
* */
@Composable
fun ForceBrightness(
    resetBrightnessOnDispose: State<Boolean>,
    brightness: Float? = null,
    screenBrightness: Float = 1f,
) {
    val context = LocalContext.current
    // With no Activity in the context chain, the composable does nothing and never touches
    // brightness.
    context.findActivity()?.let { activity ->
        DisposableEffect(resetBrightnessOnDispose) {
            val attributes = activity.window.attributes
            // When a brightness argument is given, that value is what gets restored on dispose,
            // not the window's current setting.
            val brightnessBefore = brightness ?: attributes.screenBrightness
            attributes.screenBrightness = screenBrightness
            activity.window.attributes = attributes
            onDispose {
                // The value is read only at dispose time, so the latest state decides whether to
                // restore. The effect is keyed on the State object, so changing its value does not
                // restart the effect.
                if (resetBrightnessOnDispose.value) {
                    attributes.screenBrightness = brightnessBefore
                    activity.window.attributes = attributes
                }
            }
        }
    }
}

/**
 * Unwraps nested ContextWrappers through baseContext until it finds an Activity. It returns null
 * on reaching a context that is neither.
 */
internal tailrec fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

fun Context.imageRequestBuilder(): ImageRequest.Builder =
    ImageRequest.Builder(this).apply {
        bitmapConfig(Bitmap.Config.ARGB_8888)
        @Suppress("KotlinConstantConditions")
        if (Build.VERSION.SDK_INT < 28) {
            // Below API 28, hardware bitmaps are turned off, so decoded images use the ARGB_8888
            // config set above.
            allowHardware(false)
        }
    }

/**
 * The same builder for callers that pass the context as an argument.
 */
@JvmName("imageRequestBuilderFor")
fun imageRequestBuilder(context: Context): ImageRequest.Builder = context.imageRequestBuilder()

val isPortrait: Boolean
    @Composable
    get() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

fun Long.formatDuration(): String {
    // Example: 125999 ms gives s=125, min=2, sec=5, so "2:05". There is no hour field, so
    // 3,600,000 ms gives "60:00". Negative inputs give "--:--".
    val s: Int = floor(this / 1000.0).toInt()
    val min = s / 60
    val sec = s - min * 60
    return if (this < 0) "--:--" else String.format("%d:%02d", min, sec)
}

fun Modifier.withVerticalGradient(): Modifier = this.drawWithCache {
    onDrawWithContent {
        drawContent()
        // The gradient is drawn after the content, so it darkens the content toward the bottom,
        // mostly over the last 40 percent.
        drawRect(
            brush = Brush.verticalGradient(
                colorStops = arrayOf(
                    0f to Color(0x1A363636),
                    0.6f to Color(0x1A363636),
                    1f to Color(0xB1232323)
                )
            )
        )
    }
}

fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // A null indication removes the ripple. composed lets remember keep one interaction source
    // across recompositions.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() },
    ) {
        onClick()
    }
}

/**
 * Simple helpers for Modifiers on [androidx.compose.foundation.border]
 * that paints [Color] with gradient on the border stroke
 *
 * @param radius corner radius of the rounded border shape
 * @return
 * Rounded border, faint light grey at the top, diminishing to transparent
 */
fun Modifier.cardBorder(
    radius: Dp
) = border(
    1.dp,
    brush = Brush.verticalGradient(listOf(Color(221, 221, 221, 25), Color(221, 221, 221, 0))),
    shape = RoundedCornerShape(radius)
)

inline fun Modifier.conditional(
    condition: Boolean,
    crossinline modifier: Modifier.() -> Modifier
): Modifier = if (condition) {
    // Appends the built modifier after the existing chain. A false condition returns the chain
    // unchanged.
    then(Modifier.modifier())
} else {
    this
}
