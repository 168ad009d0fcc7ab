/*
 * Builds the complete UefaColors palette from Android colour resources. It reads each token
 * through a ResourcesLocator, whose theme identifiers decide which resource is picked.
 * createUefaColors calls resolveColor once per token and groups the results into the six colour
 * families. A missing resource does not abort the build: that one token comes out opaque red and
 * an error is logged. Nothing is cached, so every call reads all resources again.
 */
package com.bradara.feature.core.panenka

import android.content.Context
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.bradara.feature.core.panenka.compose.UefaBrandColors
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaComponentColors
import com.bradara.feature.core.panenka.compose.UefaDataColors
import com.bradara.feature.core.panenka.compose.UefaElevationColors
import com.bradara.feature.core.panenka.compose.UefaNeutralColors
import com.bradara.feature.core.panenka.compose.UefaSupportColors

/**
 * Resolves the tokens one at a time, in the order written. A missing token changes only its own
 * slot, so a partly themed app draws red patches instead of failing. Each string literal is the
 * token part of a resource name, so renaming a property does not change the resource it reads.
 */
fun createUefaColors(context: Context, resources: ResourcesLocator): UefaColors {
    // The 21 brand tokens. Families of four primaries, secondaries and tertiaries, then three
    // accents, three alternate accents and three interaction colours.
    val brandColors = UefaBrandColors(
        primary01 = Color(resolveColor(context, resources, "primary01")),
        primary02 = Color(resolveColor(context, resources, "primary02")),
        primary03 = Color(resolveColor(context, resources, "primary03")),
        primary04 = Color(resolveColor(context, resources, "primary04")),
        secondary01 = Color(resolveColor(context, resources, "secondary01")),
        secondary02 = Color(resolveColor(context, resources, "secondary02")),
        secondary03 = Color(resolveColor(context, resources, "secondary03")),
        secondary04 = Color(resolveColor(context, resources, "secondary04")),
        tertiary01 = Color(resolveColor(context, resources, "tertiary01")),
        tertiary02 = Color(resolveColor(context, resources, "tertiary02")),
        tertiary03 = Color(resolveColor(context, resources, "tertiary03")),
        tertiary04 = Color(resolveColor(context, resources, "tertiary04")),
        accent01 = Color(resolveColor(context, resources, "accent01")),
        accent02 = Color(resolveColor(context, resources, "accent02")),
        accent03 = Color(resolveColor(context, resources, "accent03")),
        accentAlt01 = Color(resolveColor(context, resources, "accentAlt01")),
        accentAlt02 = Color(resolveColor(context, resources, "accentAlt02")),
        accentAlt03 = Color(resolveColor(context, resources, "accentAlt03")),
        interaction = Color(resolveColor(context, resources, "interaction")),
        interactionCompl = Color(resolveColor(context, resources, "interactionCompl")),
        interactionHighContrast = Color(resolveColor(context, resources, "interactionHighContrast")),
    )

    // dataColors holds the text and ui tokens and is passed as neutrals below. dummyColors holds
    // the four data tokens and is passed as data.
    val dataColors = UefaNeutralColors(
        text01 = Color(resolveColor(context, resources, "text01")),
        text02 = Color(resolveColor(context, resources, "text02")),
        text03 = Color(resolveColor(context, resources, "text03")),
        text04 = Color(resolveColor(context, resources, "text04")),
        text05 = Color(resolveColor(context, resources, "text05")),
        ui01 = Color(resolveColor(context, resources, "ui01")),
        ui02 = Color(resolveColor(context, resources, "ui02")),
        ui03 = Color(resolveColor(context, resources, "ui03")),
        ui04 = Color(resolveColor(context, resources, "ui04")),
        ui05 = Color(resolveColor(context, resources, "ui05")),
        ui06 = Color(resolveColor(context, resources, "ui06")),
    )

    val dummyColors = UefaDataColors(
        data01 = Color(resolveColor(context, resources, "data01")),
        data02 = Color(resolveColor(context, resources, "data02")),
        data03 = Color(resolveColor(context, resources, "data03")),
        data04 = Color(resolveColor(context, resources, "data04")),
    )

    // Elevation family: the base background plus three raised levels, elevation01 to elevation03.
    val elevationColors = UefaElevationColors(
        background = Color(resolveColor(context, resources, "background")),
        elevation01 = Color(resolveColor(context, resources, "elevation01")),
        elevation02 = Color(resolveColor(context, resources, "elevation02")),
        elevation03 = Color(resolveColor(context, resources, "elevation03"))
    )

    // Five support colours, each followed by its A and B variant, for fifteen lookups in all.
    val supportColors = UefaSupportColors(
        support01 = Color(resolveColor(context, resources, "support01")),
        support01A = Color(resolveColor(context, resources, "support01A")),
        support01B = Color(resolveColor(context, resources, "support01B")),

        support02 = Color(resolveColor(context, resources, "support02")),
        support02A = Color(resolveColor(context, resources, "support02A")),
        support02B = Color(resolveColor(context, resources, "support02B")),

        support03 = Color(resolveColor(context, resources, "support03")),
        support03A = Color(resolveColor(context, resources, "support03A")),
        support03B = Color(resolveColor(context, resources, "support03B")),

        support04 = Color(resolveColor(context, resources, "support04")),
        support04A = Color(resolveColor(context, resources, "support04A")),
        support04B = Color(resolveColor(context, resources, "support04B")),

        support05 = Color(resolveColor(context, resources, "support05")),
        support05A = Color(resolveColor(context, resources, "support05A")),
        support05B = Color(resolveColor(context, resources, "support05B")),
    )

    // Resolved from tokens named navigationBar and bottomNavigationBg, matching the two
    // properties.
    val componentColors = UefaComponentColors(
        navigationBar = Color(resolveColor(context, resources, "navigationBar")),
        bottomNavigationBg = Color(resolveColor(context, resources, "bottomNavigationBg"))
    )

    return UefaColors(
        brand = brandColors,
        data = dummyColors,
        neutrals = dataColors,
        elevation = elevationColors,
        support = supportColors,
        component = componentColors
    )
}

/**
 * Returns an ARGB colour int for one token name. The lookup passes a null override and exact name
 * off, so the locator walks its own identifier list and prefixes each entry. With identifiers
 * ["uel", "base"], "primary01" is tried as colour uel_primary01, then base_primary01, and the
 * first that exists wins.
 */
fun resolveColor(context: Context, locator: ResourcesLocator, name: String): Int {
    val id = locator.findResourceId(ResourceType.COLOR, name, null, false)
    // findResourceId returns 0 when no identifier matches. Only a non-zero id is passed to
    // ContextCompat.getColor, which reads the colour from the given context.
    return id.takeIf { it != 0 }?.let {
        ContextCompat.getColor(context, it)
    } ?: run {
        // findResourceId has already logged its own error for the same miss, so each missing token
        // produces two log lines.
        Log.e(TAG, "Color not found using name = $name")
        // Opaque red
        0xFFFF0000.toInt()
    }
}

/**
 * Log tag for resolveColor errors only; ResourcesLocator logs under its own tag.
 */
private const val TAG = "PanenkaAppColors"
