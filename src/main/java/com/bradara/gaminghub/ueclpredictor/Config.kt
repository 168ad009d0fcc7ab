package com.bradara.gaminghub.ueclpredictor

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.predictor.core.theme.CustomColors
import com.bradara.gaminghub.predictor.core.theme.Drawables
import com.bradara.gaminghub.predictor.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig
import com.bradara.gaminghub.ui.shared.theme.uecl.getTheme

/**
 * Built in two steps: recolor the shared UECL theme, then attach this module's resources.
 */
internal fun getConfig(): ThemeConfig = getTheme()
    .let {
        // Only the custom colors are replaced. color1 has alpha 0x80 (128/255, about 50% opacity),
        // while color2 and both gradient stops are opaque. interactionHighContrast and the single
        // elevation entry are read from the base theme, so they follow any change to getTheme.
        it.copy(
            colors = it.colors.copy(
                custom = CustomColors(
                    color1 = Color(0x80028402),
                    color2 = Color(0xFF0C890C),
                    interactionHighContrast = it.colors.base.interactionHighContrast,
                    elevationColors = listOf(it.colors.elevation.elevation01),
                    gradient1 = listOf(
                        Color(0xFF19C201),
                        Color(0xFF0A9504),
                    ),
                    gradient2 = listOf(
                        Color(0xFFFF3B3B),
                        Color(0xFFCB333B),
                    ),

                ),
            ),
        )
    }
    .let {
        // Wraps the recolored theme with the ueclpredictor_ string and drawable IDs the predictor
        // core displays.
        ThemeConfig(
            theme = it,
            resources = Resources(
                strings = Strings(
                    cardTextSoon = R.string.ueclpredictor_card_text_soon,
                    cardTextAnonymous = R.string.ueclpredictor_card_text_anonymous,
                    cardTextEos = R.string.ueclpredictor_card_text_eos,
                    shareText = R.string.ueclpredictor_share_text,
                    shareTextPast = R.string.ueclpredictor_share_text_past,
                    gameName = R.string.ueclpredictor_game_name,
                ),
                drawables = Drawables(
                    imgCountStars = R.drawable.ueclpredictor_card_pitch,
                    imgCountPoints = R.drawable.ueclpredictor_card_score,
                    logo = R.drawable.ueclpredictor_logo,
                    bgSplash = R.drawable.ueclpredictor_bg_splash,
                    bgHeader = R.drawable.ueclpredictor_bg_header,
                    bgLeaderPerfect = R.drawable.ueclpredictor_bg_perfect,
                    bgLeaderBooster = R.drawable.ueclpredictor_bg_booster,
                    icCardLeagues = R.drawable.ueclpredictor_ic_card_leagues,
                    icCardFriends = R.drawable.ueclpredictor_ic_card_notifications,
                ),
            ),
        )
    }
