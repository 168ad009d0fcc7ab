/*
 * Builds the Champions League predictor's ThemeConfig from the shared UCL theme, swapping in
 * predictor-specific custom colours and this module's string and drawable resource ids. The getter
 * runs on every read, so each caller builds a fresh ThemeConfig. The copy calls change only
 * colors.custom and leave the theme's neutral, base, elevation, support and primitive colours as
 * they are.
 */
package com.bradara.gaminghub.uclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.theme.Drawables
import com.bradara.gaminghub.predictor.core.theme.CustomColors
import com.bradara.gaminghub.predictor.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * CustomColors, Strings and Drawables here are the predictor core's own types. They are filled
 * with ids from this module's R rather than the Empty defaults of the shared Resources.
 */
val config: ThemeConfig
    get() {
        // Read once into a local because the shared theme getter builds a new Theme on each
        // access, so the copy, interactionHighContrast and elevation01 below all come from one
        // instance. The splash RGB matches this theme's primary, 0xFF0E1E5B. boosterCompl resolves
        // to Base's default interactionHighContrast, 0xFF66E5FF, since the UCL theme sets only
        // primary and interaction. cardGradient holds the single colour elevation01, 0xFF14194A.
        val theme = com.bradara.gaminghub.ui.shared.theme.ucl.theme
        // splash has alpha 0x80, about 50% opacity. Every other literal colour here is opaque.
        return ThemeConfig(
            theme = theme.copy(
                colors = theme.colors.copy(
                    custom = CustomColors(
                        splash = Color(0x800E1E5B),
                        booster = Color(0xFF2D3E85),
                        boosterCompl = theme.colors.base.interactionHighContrast,
                        cardGradient = listOf(
                            theme.colors.elevation.elevation01
                        ),
                        perfect = listOf(
                            Color(0xFF19C201),
                            Color(0xFF0A9504)
                        ),
                        alert = listOf(
                            Color(0xFFFF3B3B),
                            Color(0xFFCB333B)
                        )
                    )
                )
            ),
            resources = Resources(
                strings = Strings(
                    cardTitleSoon = R.string.uclpredictor_card_text_soon,
                    cardTitleEmpty = R.string.uclpredictor_card_text_anonymous,
                    cardTitleEos = R.string.uclpredictor_card_text_eos,
                    shareText = R.string.uclpredictor_share_text,
                    shareTextPast = R.string.uclpredictor_share_text_past,
                    gameName = R.string.uclpredictor_game_name
                ),
                drawables = Drawables(
                    cardPitch = R.drawable.uclpredictor_card_pitch,
                    cardScore = R.drawable.uclpredictor_card_score,
                    logo = R.drawable.uclpredictor_logo,
                    bgSplash = R.drawable.uclpredictor_bg_splash,
                    bgHeader = R.drawable.uclpredictor_bg_header,
                    imgCardLeagues = R.drawable.uclpredictor_ic_card_leagues,
                    imgCardNotifications = R.drawable.uclpredictor_ic_card_notifications
                )
            )
        )
    }
