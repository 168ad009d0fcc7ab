/*
 * Shows a sponsored card: a background image with a nested BaseCardSponsoredView on top. bind sets
 * the background and then hands the nested model to the inner view. unbind works in reverse: it
 * clears the inner view's listener and logo before it drops the background. Construction inflates
 * the layout and sets full width with content height.
 */
package com.bradara.android.core.component.ui.card.simple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.CardSponsoredViewBinding

class CardSponsoredView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId)


    private val binding: CardSponsoredViewBinding = CardSponsoredViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(item: CardSponsoredViewModel) {
        binding.background.setImageDrawable(item.background)
        binding.baseCardSponsoredView.bind(item.baseSponsoredViewModel)
    }

    fun unbind() {
        binding.baseCardSponsoredView.unbind()
        binding.background.setImageDrawable(null)
    }
}
