package com.bradara.gaminghub.uelbracket

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.bracket.core.theme.CustomColors
import com.bradara.gaminghub.bracket.core.theme.Drawables
import com.bradara.gaminghub.bracket.core.theme.Strings
import com.bradara.gaminghub.ui.shared.theme.core.Resources
import com.bradara.gaminghub.ui.shared.theme.core.ThemeConfig

/**
 * A getter, not a stored value, so every read builds a new ThemeConfig from the shared UEL theme.
 * Only the connector custom colour is replaced, fully opaque with alpha 0xFF. The rest of the theme
 * and its colours is carried over by copy.
 */
val config: ThemeConfig
    get() = ThemeConfig(
        theme = com.bradara.gaminghub.ui.shared.theme.uel.theme.let { theme ->
            theme.copy(
                colors = theme.colors.copy(
                    custom = CustomColors(
                        connector = Color(0xFF595959)
                    )
                )
            )
        },
        resources = Resources(
            strings = Strings(
                cardTextSoon = R.string.uelbracket_card_text_soon,
                finalTitle = R.string.uelbracket_final_title,
                saveDialogText = R.string.uelbracket_save_dialog_text,
                shareContent = R.string.uelbracket_share_content
            ),
            drawables = Drawables(
                cardImage = R.drawable.uelbracket_img_card,
                logo = R.drawable.uelbracket_logo,
                bgSplash = R.drawable.uelbracket_bg_splash,
                bgHeader = R.drawable.uelbracket_bg_header,
                bgSelected = R.drawable.uelbracket_bg_selected,
                trophy = R.drawable.uelbracket_img_trophy,
                shareLandscape = R.drawable.uelbracket_img_share_landscape,
                sharePortrait = R.drawable.uelbracket_img_share_portrait,
                shareSquare = R.drawable.uelbracket_img_share_square
            )
        )
    )
