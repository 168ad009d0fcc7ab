/*
 * Builds the app's Compose colour palette by looking up each named colour resource through
 * ResourcesLocator and wrapping the resulting ARGB value in a Compose Color. Colours are grouped
 * into brand, neutral, data, elevation, support and component sets, which are then combined into
 * one UefaColors. A name the locator cannot resolve is logged and rendered as pure red instead of
 * failing.
 */
package com.bradara.ucl.theme

import android.content.Context
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.bradara.android.core.theme.compose.UefaBrandColors
import com.bradara.android.core.theme.compose.UefaColors
import com.bradara.android.core.theme.compose.UefaComponentColors
import com.bradara.android.core.theme.compose.UefaDataColors
import com.bradara.android.core.theme.compose.UefaElevationColors
import com.bradara.android.core.theme.compose.UefaNeutralColors
import com.bradara.android.core.theme.compose.UefaSupportColors
import timber.log.Timber

/**
 * Values come from the given context's resources, so the palette reflects that context's
 * configuration and theme at call time.
 */
fun getAppColors(context: Context, resourcesLocator: ResourcesLocator): UefaColors {
    // The keys are plain strings, so a misspelt name compiles fine and only shows up at runtime as
    // a red colour plus a log entry.
    val brandColors = UefaBrandColors(
        primary01 = Color(getColorOrFallback("primary01", context, resourcesLocator)),
        primary02 = Color(getColorOrFallback("primary02", context, resourcesLocator)),
        primary03 = Color(getColorOrFallback("primary03", context, resourcesLocator)),
        primary04 = Color(getColorOrFallback("primary04", context, resourcesLocator)),
        secondary01 = Color(getColorOrFallback("secondary01", context, resourcesLocator)),
        secondary02 = Color(getColorOrFallback("secondary02", context, resourcesLocator)),
        secondary03 = Color(getColorOrFallback("secondary03", context, resourcesLocator)),
        secondary04 = Color(getColorOrFallback("secondary04", context, resourcesLocator)),
        tertiary01 = Color(getColorOrFallback("tertiary01", context, resourcesLocator)),
        tertiary02 = Color(getColorOrFallback("tertiary02", context, resourcesLocator)),
        tertiary03 = Color(getColorOrFallback("tertiary03", context, resourcesLocator)),
        tertiary04 = Color(getColorOrFallback("tertiary04", context, resourcesLocator)),
        accent01 = Color(getColorOrFallback("accent01", context, resourcesLocator)),
        accent02 = Color(getColorOrFallback("accent02", context, resourcesLocator)),
        accent03 = Color(getColorOrFallback("accent03", context, resourcesLocator)),
        accentAlt01 = Color(getColorOrFallback("accentAlt01", context, resourcesLocator)),
        accentAlt02 = Color(getColorOrFallback("accentAlt02", context, resourcesLocator)),
        accentAlt03 = Color(getColorOrFallback("accentAlt03", context, resourcesLocator)),
        interaction = Color(getColorOrFallback("interaction", context, resourcesLocator)),
        interactionCompl = Color(getColorOrFallback("interactionCompl", context, resourcesLocator)),
        interactionHighContrast = Color(getColorOrFallback("interactionHighContrast", context, resourcesLocator))
    )
    // Neutral text and UI surface colours, resolved one by one in the same way.
    val neutralColors = UefaNeutralColors(
        text01 = Color(getColorOrFallback("text01", context, resourcesLocator)),
        text02 = Color(getColorOrFallback("text02", context, resourcesLocator)),
        text03 = Color(getColorOrFallback("text03", context, resourcesLocator)),
        text04 = Color(getColorOrFallback("text04", context, resourcesLocator)),
        text05 = Color(getColorOrFallback("text05", context, resourcesLocator)),
        ui01 = Color(getColorOrFallback("ui01", context, resourcesLocator)),
        ui02 = Color(getColorOrFallback("ui02", context, resourcesLocator)),
        ui03 = Color(getColorOrFallback("ui03", context, resourcesLocator)),
        ui04 = Color(getColorOrFallback("ui04", context, resourcesLocator)),
        ui05 = Color(getColorOrFallback("ui05", context, resourcesLocator)),
        ui06 = Color(getColorOrFallback("ui06", context, resourcesLocator))
    )

    val dataColors = UefaDataColors(
        data01 = Color(getColorOrFallback("data01", context, resourcesLocator)),
        data02 = Color(getColorOrFallback("data02", context, resourcesLocator)),
        data03 = Color(getColorOrFallback("data03", context, resourcesLocator)),
        data04 = Color(getColorOrFallback("data04", context, resourcesLocator))
    )
    val elevationColors = UefaElevationColors(
        background = Color(getColorOrFallback("background", context, resourcesLocator)),
        elevation01 = Color(getColorOrFallback("elevation01", context, resourcesLocator)),
        elevation02 = Color(getColorOrFallback("elevation02", context, resourcesLocator)),
        elevation03 = Color(getColorOrFallback("elevation03", context, resourcesLocator))
    )
    val supportColors = UefaSupportColors(
        support01 = Color(getColorOrFallback("support01", context, resourcesLocator)),
        support01A = Color(getColorOrFallback("support01A", context, resourcesLocator)),
        support01B = Color(getColorOrFallback("support01B", context, resourcesLocator)),
        support02 = Color(getColorOrFallback("support02", context, resourcesLocator)),
        support02A = Color(getColorOrFallback("support02A", context, resourcesLocator)),
        support02B = Color(getColorOrFallback("support02B", context, resourcesLocator)),
        support03 = Color(getColorOrFallback("support03", context, resourcesLocator)),
        support03A = Color(getColorOrFallback("support03A", context, resourcesLocator)),
        support03B = Color(getColorOrFallback("support03B", context, resourcesLocator)),
        support04 = Color(getColorOrFallback("support04", context, resourcesLocator)),
        support04A = Color(getColorOrFallback("support04A", context, resourcesLocator)),
        support04B = Color(getColorOrFallback("support04B", context, resourcesLocator)),
        support05 = Color(getColorOrFallback("support05", context, resourcesLocator)),
        support05A = Color(getColorOrFallback("support05A", context, resourcesLocator)),
        support05B = Color(getColorOrFallback("support05B", context, resourcesLocator))

    )
    val componentColors = UefaComponentColors(
        navigationBar = Color(getColorOrFallback("navigationBar", context, resourcesLocator)),
        bottomNavigationBg = Color(getColorOrFallback("bottomNavigationBg", context, resourcesLocator))
    )

    // Arguments are positional, and data colours come before neutral colours here, unlike the
    // order they are built in. The group types differ, so a misordering fails to compile rather
    // than swapping colours.
    return UefaColors(brandColors, dataColors, neutralColors, elevationColors, supportColors, componentColors)
}

/**
 * Returns a packed ARGB int. A resource id of 0 is treated as "not found", matching Android's
 * convention that 0 is never a valid resource id.
 */
@ColorInt
fun getColorOrFallback(
    colorName: String,
    context: Context,
    resourcesLocator: ResourcesLocator
): Int =
    resourcesLocator.getColorId(colorName).let { colorId ->
        if (colorId != 0) {
            // ContextCompat applies the context's theme when resolving the colour on platforms
            // that support themed colours.
            ContextCompat.getColor(context, colorId)
        } else {
            Timber.e("Color not found using name = %s", colorName)
            // Pure opaque red makes a missing colour obvious on screen rather than silently
            // blending in.
            android.graphics.Color.RED
        }
    }
