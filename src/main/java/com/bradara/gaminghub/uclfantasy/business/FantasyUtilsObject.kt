package com.bradara.gaminghub.uclfantasy.business

import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.ui.shared.theme.ucl.getTheme

/** Small helpers the fantasy screens and use cases share. */
object FantasyUtils {

    /** The theme's main text colour on neutral surfaces. */
    val neutralText01Color: Color
        get() = getTheme().colors.neutral.text01

    fun getNeutralText01Color(): Color = neutralText01Color

    /** [text] with each [placeholder] replaced by the config's tour id. */
    fun replaceTourId(config: Config, text: String, placeholder: String, ignoreCase: Boolean): String =
        text.replace(placeholder, config.TOURID.toString(), ignoreCase)

    fun replacePlaceholder(config: Config, text: String, placeholder: String, ignoreCase: Boolean): String =
        replaceTourId(config, text, placeholder, ignoreCase)
}

fun getNeutralText01Color(): Color = FantasyUtils.neutralText01Color
