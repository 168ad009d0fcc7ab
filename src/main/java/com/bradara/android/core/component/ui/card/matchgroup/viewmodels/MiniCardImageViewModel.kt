package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import androidx.annotation.DrawableRes

/**
 * A match-group mini card that shows a title over a fixed image and opens something on a tap.
 */
interface MiniCardImageViewModel {
    val title: String
    @get:DrawableRes
    val drawableResId: Int
    val clickListener: () -> Unit
}
