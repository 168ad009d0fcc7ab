/*
 * A ConstraintLayout base for fixed-size mini cards. Each constructor sets layout params from the
 * shared mini-card width and height dimension resources. setCardBackground paints a rounded,
 * theme-colored background. No constructor sets a background, so callers must call
 * setCardBackground after construction.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.helper.ViewHelper
import com.bradara.android.core.theme.compose.Theme

open class BaseMiniCardView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        // A parent that adds this view without params keeps this size. An addView call with
        // explicit params replaces it.
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
        )
    }

    fun setCardBackground(theme: Theme) {
        val background = GradientDrawable().apply {
            // The xs2 spacing value is truncated to Int before the dp-to-pixel conversion, so 4.5
            // dp becomes 4.
            cornerRadius = ViewHelper.dpToPx(theme.sizes.spacing.xs2.value.toInt()).toFloat()
            // valueOf gives one color for every state, so pressed or focused states look the same.
            setColor(
                ColorStateList.valueOf(theme.colors.elevation.elevation02.toArgb()),
            )
        }
        // A new drawable is built on each call and replaces the previous background.
        this.background = background
    }
}
