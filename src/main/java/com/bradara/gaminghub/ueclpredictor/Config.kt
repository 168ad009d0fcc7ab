/*
 * Builds the theme configuration used by the predictor Card, Game and Showcase entry points. The
 * shared UECL theme is copied with predictor custom colors, then combined with string and drawable
 * resource IDs into a ThemeConfig that each entry point hands to the matching predictor core
 * composable.
 */
package com.bradara.gaminghub.ueclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.theme.CustomColors
import com.bradara.gaminghub.predictor.core.theme.Drawables
import com.bradara.gaminghub.predictor.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.uecl.getTheme

/**
 * Each entry point calls this inside its composable body, so every composition of that entry point
 * runs getTheme again and rebuilds both copies; nothing is cached here, and perfect and alert each
 * pass their two colors in list order.
 */
internal fun getConfig(): ThemeConfig = getTheme()
    .let {
        // Only the custom colors are replaced. splash has alpha 0x80 (128/255, about 50% opacity),
        // while booster and both gradient stops are opaque. boosterCompl and the single
        // elevation entry are read from the base theme, so they follow any change to getTheme.
        it.copy(
            colors = it.colors.copy(
                custom = CustomColors(
                    splash = Color(0x80028402),
                    booster = Color(0xFF0C890C),
                    boosterCompl = it.colors.base.interactionHighContrast,
                    cardGradient = listOf(it.colors.elevation.elevation01),
                    perfect = listOf(
                        Color(0xFF19C201),
                        Color(0xFF0A9504),
                    ),
                    alert = listOf(
                        Color(0xFFFF3B3B),
                        Color(0xFFCB333B),
                    ),

                ),
            ),
        )
    }
    .let {
        // In the second step the themed copy becomes the theme. Resources hold only integer IDs
        // from the generated R class, so the consumer looks up the text and images later, not
        // here. A renamed or removed resource therefore shows up as an unresolved reference at
        // compile time.
        ThemeConfig(
            theme = it,
            resources = Resources(
                strings = Strings(
                    cardTitleSoon = R.string.ueclpredictor_card_text_soon,
                    cardTitleEmpty = R.string.ueclpredictor_card_text_anonymous,
                    cardTitleEos = R.string.ueclpredictor_card_text_eos,
                    shareText = R.string.ueclpredictor_share_text,
                    shareTextPast = R.string.ueclpredictor_share_text_past,
                    gameName = R.string.ueclpredictor_game_name,
                ),
                drawables = Drawables(
                    cardPitch = R.drawable.ueclpredictor_card_pitch,
                    cardScore = R.drawable.ueclpredictor_card_score,
                    logo = R.drawable.ueclpredictor_logo,
                    bgSplash = R.drawable.ueclpredictor_bg_splash,
                    bgHeader = R.drawable.ueclpredictor_bg_header,
                    bgPerfect = R.drawable.ueclpredictor_bg_perfect,
                    bgBooster = R.drawable.ueclpredictor_bg_booster,
                    imgCardLeagues = R.drawable.ueclpredictor_ic_card_leagues,
                    imgCardNotifications = R.drawable.ueclpredictor_ic_card_notifications,
                ),
            ),
        )
    }
