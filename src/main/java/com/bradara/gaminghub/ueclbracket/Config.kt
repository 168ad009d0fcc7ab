/*
 * Builds the theme configuration used by the bracket Card, Game and Showcase entry points. It
 * takes the shared UECL theme, swaps in a bracket-specific custom color set, and wraps the result
 * together with string and drawable resource IDs in a ThemeConfig.
 */
package com.bradara.gaminghub.ueclbracket

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.bracket.core.theme.CustomColors
import com.bradara.gaminghub.bracket.core.theme.Drawables
import com.bradara.gaminghub.bracket.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.uecl.getTheme

/**
 * Works in two let steps: the first copies the base theme and replaces its whole custom color set,
 * passing only connector as opaque grey (alpha 0xFF); the second pairs that theme with resource
 * IDs, building new objects on each call.
 */
internal fun getConfig(): ThemeConfig = getTheme().let { config ->
    config.copy(
        colors = config.colors.copy(
            custom = CustomColors(
                connector = Color(0xFF585858),
            ),
        ),
    )
}.let { themeConfig ->
    ThemeConfig(
        theme = themeConfig,
        resources = Resources(
            strings = Strings(
                cardTextSoon = R.string.ueclbracket_card_text_soon,
                finalTitle = R.string.ueclbracket_final_title,
                saveDialogText = R.string.ueclbracket_save_dialog_text,
                shareContent = R.string.ueclbracket_share_content,
            ),
            drawables = Drawables(
                cardImage = R.drawable.ueclbracket_img_card,
                logo = R.drawable.ueclbracket_logo,
                bgSplash = R.drawable.ueclbracket_bg_splash,
                bgHeader = R.drawable.ueclbracket_bg_header,
                bgSelected = R.drawable.ueclbracket_bg_selected,
                trophy = R.drawable.ueclbracket_img_trophy,
                shareLandscape = R.drawable.ueclbracket_img_share_landscape,
                sharePortrait = R.drawable.ueclbracket_img_share_portrait,
                shareSquare = R.drawable.ueclbracket_img_share_square,
            ),
        ),
    )
}
