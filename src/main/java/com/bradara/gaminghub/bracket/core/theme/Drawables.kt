/*
 * Bracket theme image resources, read during composition from the current Theme.
 */
package com.bradara.gaminghub.bracket.core.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * Every ID defaults to 0, which Android never assigns to a resource, so 0 marks an image left
 * unset.
 */
data class Drawables(
    @DrawableRes val cardImage: Int = 0,
    @DrawableRes val logo: Int = 0,
    @DrawableRes val bgSplash: Int = 0,
    @DrawableRes val bgHeader: Int = 0,
    @DrawableRes val bgSelected: Int = 0,
    @DrawableRes val trophy: Int = 0,
    @DrawableRes val bgGroup: Int = 0,
    @DrawableRes val shareLandscape: Int = 0,
    @DrawableRes val sharePortrait: Int = 0,
    @DrawableRes val shareSquare: Int = 0,
) : com.bradara.gaminghub.ui.shared.theme.core.Drawables

@Composable
fun themeDrawables(): Drawables {
    // Throws ClassCastException when Theme supplies another Drawables type.
    return Theme.drawables as Drawables
}
