package com.bradara.gaminghub.uclfantasy.business

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bradara.gaminghub.uclfantasy.business.domain.config.Config
import com.bradara.gaminghub.ui.shared.theme.ucl.getTheme
import me.onebone.toolbar.CollapsingToolbarScope

/** Small helpers the fantasy screens and use cases share. */
object FantasyUtils {

    /** The theme's main text colour on neutral surfaces. */
    val neutralText01Color: Color
        get() = getTheme().colors.neutral.text01

    @JvmName("neutralText01ColorOf")
    fun getNeutralText01Color(): Color = neutralText01Color

    /** [text] with each [placeholder] replaced by the config's tour id. */
    fun replaceTourId(config: Config, text: String, placeholder: String, ignoreCase: Boolean): String =
        text.replace(placeholder, config.TOURID.toString(), ignoreCase)

    fun replacePlaceholder(config: Config, text: String, placeholder: String, ignoreCase: Boolean): String =
        replaceTourId(config, text, placeholder, ignoreCase)

    /** The three parts one after the other (a null part reads "null"). */
    fun concatThree(first: String, second: String?, third: String?): String =
        StringBuilder(first).append(second).append(third).toString()

    /** [layoutId] inflated with [parent]'s context into [root]. */
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

    /** [modifier] that places the child at [horizontalAlignment] collapsed and [verticalAlignment] expanded. */
    fun applyCollapsingPadding(
        scope: CollapsingToolbarScope,
        modifier: Modifier,
        horizontalAlignment: Alignment,
        verticalAlignment: Alignment
    ): Modifier = with(scope) { modifier.road(horizontalAlignment, verticalAlignment) }
}

fun getNeutralText01Color(): Color = FantasyUtils.neutralText01Color
