/*
 * Builds the UEL predictor ThemeConfig, which Card, Game and Showcase in this package pass to the
 * predictor core composables. It starts from the shared UEL theme, copies it and replaces only its
 * custom colours. It then pairs that theme with the predictor's string and drawable resource IDs.
 * Because config is a getter, every read creates new objects rather than returning one stored
 * instance.
 */
package com.bradara.gaminghub.uelpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.theme.Drawables
import com.bradara.gaminghub.predictor.core.theme.CustomColors
import com.bradara.gaminghub.predictor.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * Some custom colours come from the base theme, not from literals. boosterCompl reuses
 * interactionHighContrast and cardGradient is a one-item list holding elevation01, so both follow
 * any change to the shared UEL theme. perfect and alert each hold two opaque colours.
 */
val config: ThemeConfig
    get() {
        // The theme is read once into a local, so the copy and the derived colours all come from
        // the same theme value.
        val theme = com.bradara.gaminghub.ui.shared.theme.uel.theme
        // splash has alpha 0x80, which is 128 of 255 or about 50% opacity. Every other literal
        // colour here is opaque with alpha 0xFF.
        return ThemeConfig(
            theme = theme.copy(
                colors = theme.colors.copy(
                    custom = CustomColors(
                        splash = Color(0x80BE4E00),
                        booster = Color(0xFFC34100),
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
                    cardTitleSoon = R.string.uelpredictor_card_text_soon,
                    cardTitleEmpty = R.string.uelpredictor_card_text_anonymous,
                    cardTitleEos = R.string.uelpredictor_card_text_eos,
                    shareText = R.string.uelpredictor_share_text,
                    shareTextPast = R.string.uelpredictor_share_text_past,
                    gameName = R.string.uelpredictor_game_name
                ),
                drawables = Drawables(
                    cardPitch = R.drawable.uelpredictor_card_pitch,
                    cardScore = R.drawable.uelpredictor_card_score,
                    logo = R.drawable.uelpredictor_logo,
                    bgSplash = R.drawable.uelpredictor_bg_splash,
                    bgHeader = R.drawable.uelpredictor_bg_header,
                    bgPerfect = R.drawable.uelpredictor_bg_perfect,
                    bgBooster = R.drawable.uelpredictor_bg_booster,
                    imgCardLeagues = R.drawable.uelpredictor_ic_card_leagues,
                    imgCardNotifications = R.drawable.uelpredictor_ic_card_notifications
                )
            )
        )
    }
