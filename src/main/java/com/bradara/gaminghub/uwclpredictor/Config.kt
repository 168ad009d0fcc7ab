/*
 * Builds the Women's Champions League predictor's ThemeConfig on top of the shared UWCL theme. It
 * replaces only colors.custom and leaves the neutral, base, elevation, support and primitive
 * colours untouched. The predictor core's Strings and Drawables are filled with resource ids from
 * this module's R. Besides the card, share and game-name texts, it sets five secondary group
 * strings and a bgPerfect background drawable.
 */
package com.bradara.gaminghub.uwclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.theme.Drawables
import com.bradara.gaminghub.predictor.core.theme.CustomColors
import com.bradara.gaminghub.predictor.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * A getter, so each read rebuilds the ThemeConfig. Card, Game and Showcase each get a new instance
 * on every call. The women's game also names the secondary (goal scorer) prediction groups.
 */
val config: ThemeConfig
    get() {
        // Taken once into a local since the shared theme getter builds a new Theme per read, so
        // the copy and the two colours drawn from it share one instance. boosterCompl resolves to
        // Base's default interactionHighContrast, 0xFF66E5FF, because the UWCL theme sets only
        // primary and interaction. cardGradient holds one colour, elevation01, which here is
        // 0xFF1E0C3D. The perfect and alert entries are each two-colour lists.
        val theme = com.bradara.gaminghub.ui.shared.theme.uwcl.theme
        // splash has alpha 0x80, about 50% opacity. Every other literal colour here is opaque.
        return ThemeConfig(
            theme = theme.copy(
                colors = theme.colors.copy(
                    custom = CustomColors(
                        splash = Color(0x80361A5C),
                        booster = Color(0xFF6B2FB3),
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
                    cardTitleSoon = R.string.uwclpredictor_card_text_soon,
                    cardTitleEmpty = R.string.uwclpredictor_card_text_anonymous,
                    cardTitleEos = R.string.uwclpredictor_card_text_eos,
                    shareText = R.string.uwclpredictor_share_text,
                    shareTextPast = R.string.uwclpredictor_share_text_past,
                    gameName = R.string.uwclpredictor_game_name,
                    secondaryNoScorer = R.string.uwclpredictor_secondary_no_scorer,
                    secondaryForwards = R.string.uwclpredictor_secondary_forwards,
                    secondaryMidfielders = R.string.uwclpredictor_secondary_midfielders,
                    secondaryDefenders = R.string.uwclpredictor_secondary_defenders,
                    secondaryGoalkeepers = R.string.uwclpredictor_secondary_goalkeepers
                ),
                drawables = Drawables(
                    cardPitch = R.drawable.uwclpredictor_card_pitch,
                    cardScore = R.drawable.uwclpredictor_card_score,
                    logo = R.drawable.uwclpredictor_logo,
                    bgSplash = R.drawable.uwclpredictor_bg_splash,
                    bgHeader = R.drawable.uwclpredictor_bg_header,
                    bgPerfect = R.drawable.uwclpredictor_bg_perfect,
                    imgCardLeagues = R.drawable.uwclpredictor_ic_card_leagues,
                    imgCardNotifications = R.drawable.uwclpredictor_ic_card_notifications
                )
            )
        )
    }
