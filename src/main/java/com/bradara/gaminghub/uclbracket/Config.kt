/*
 * Builds the UCL bracket theme from the shared UCL theme, overriding only its custom colors and
 * background, and binds this module's string and drawable resources to the bracket core's named
 * slots. Card, Game and Showcase in this package each pass it to their bracket core screen.
 */
package com.bradara.gaminghub.uclbracket

import androidx.compose.ui.graphics.Color

import com.bradara.gaminghub.bracket.core.theme.CustomColors
import com.bradara.gaminghub.bracket.core.theme.Drawables
import com.bradara.gaminghub.bracket.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.ucl.theme

/**
 * A getter, not a stored value: every read constructs a fresh ThemeConfig from the current shared
 * theme.
 */
val config: ThemeConfig
    get() = theme.let {
        ThemeConfig(
            theme = it.copy(
                colors = it.colors.copy(
                    custom = CustomColors(
                        cardGradient = listOf(
                            it.colors.elevation.elevation01,
                            it.colors.elevation.elevation03,
                        ),
                        connector = Color(0xFF54546F),
                    ),
                    elevation = it.colors.elevation.copy(background = Color(0xFF051139)),
                ),
            ),
            resources = Resources(
                strings = Strings(
                    cardTextSoon = R.string.uclbracket_card_text_soon,
                    finalTitle = R.string.uclbracket_final_title,
                    saveDialogText = R.string.uclbracket_save_dialog_text,
                    shareContent = R.string.uclbracket_share_content,
                ),
                drawables = Drawables(
                    cardImage = R.drawable.uclbracket_img_card,
                    logo = R.drawable.uclbracket_logo,
                    bgSplash = R.drawable.uclbracket_bg_splash,
                    bgHeader = R.drawable.uclbracket_bg_header,
                    bgSelected = R.drawable.uclbracket_bg_selected,
                    trophy = R.drawable.uclbracket_img_trophy,
                    shareLandscape = R.drawable.uclbracket_img_share_landscape,
                    sharePortrait = R.drawable.uclbracket_img_share_portrait,
                    shareSquare = R.drawable.uclbracket_img_share_square,
                ),
            ),
        )
    }
