/*
 * Caption text paired with the color resource id used to draw it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price

import androidx.annotation.ColorRes

data class UpToText(
    @ColorRes val textColor: Int,
    val text: String
)
