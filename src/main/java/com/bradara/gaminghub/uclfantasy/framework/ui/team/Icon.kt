/*
 * Describes an icon as either a plain drawable resource or text drawn on a background, where the
 * background and text colour have defaults.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.bradara.gaminghub.uclfantasy.R

sealed class Icon {
    data class DefaultIcon(@DrawableRes val drawableId: Int) : Icon()

    data class TextIcon(
        @DrawableRes
        val background: Int = R.drawable.uclfantasy_bg_circle_message_icon_blue,
        val text: String,
        @ColorRes val textColorId: Int = R.color.uclfantasy_neutral_text_01,
    ) : Icon()
}
