package com.bradara.ucl.helper

import android.content.res.ColorStateList

/**
 * Colour selectors for views with a checked state, such as the bottom navigation items.
 */
object SelectorUtil {

    /**
     * The selected colour while checked, the normal colour in every other state.
     */
    fun createColorStateList(normalColor: Int, selectedColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(selectedColor, normalColor)
        )
}
