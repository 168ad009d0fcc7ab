/*
 * Shows a fixed-size mini card with a title and a drawable image, taking its content, click action
 * and theme from a MiniCardImageViewModel. Each constructor sizes the card from the
 * match_group_mini_card_width and match_group_mini_card_heigth dimensions. bind fills the layout
 * and unbind clears the same title, image and click listener.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardImageViewModel
import com.bradara.android.core.component.ui.databinding.MinicardImageViewBinding
import com.bradara.android.core.theme.compose.Theme

@StabilityInferred(parameters = 0)
class MiniCardImageView : BaseMiniCardView {

    /**
     * Runs right after the super call and before any constructor body, so the child views exist
     * before layoutParams is set.
     */
    private val binding: MinicardImageViewBinding =
        MinicardImageViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * getDimensionPixelSize rounds each dimension to whole pixels.
     */
    constructor(context: Context) : super(context) {
        layoutParams = ConstraintLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }

    fun bind(viewModel: MiniCardImageViewModel, theme: Theme) {
        setCardBackground(theme)
        binding.title.text = viewModel.title
        binding.image.setImageResource(viewModel.drawableResId)
        // The lambda invokes clickListener on each tap rather than once at bind time.
        setOnClickListener { viewModel.clickListener() }
    }

    /**
     * The background from setCardBackground is left in place; the next bind sets it again.
     */
    fun unbind() {
        binding.title.text = null
        binding.image.setImageDrawable(null)
        setOnClickListener(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = ConstraintLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        layoutParams = ConstraintLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }
}
