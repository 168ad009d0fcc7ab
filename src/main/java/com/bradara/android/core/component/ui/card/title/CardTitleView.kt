package com.bradara.android.core.component.ui.card.title

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.CardTitleViewBinding

/**
 * A custom view that represents the title section of a card.
 *
 * This view is responsible for displaying the title of the card and optionally a divider.
 *
 * @property context The context of the view.
 * @property attrs The attribute set for the view.
 *
 */
@SuppressLint("ViewConstructor")
class CardTitleView(
    context:Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs
) {
    /**
     * The two-argument inflate attaches the inflated layout directly to this view as its parent.
     */
    val binding = CardTitleViewBinding.inflate(
        LayoutInflater.from(
            context
        ),
        this
    )
    /**
     * Replaces any earlier layout params so the title always fills the parent's width and wraps
     * its content height.
     */
    init{
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Shows the model's title, and the divider under it only when the model asks for it.
     */
    fun bind(model: CardTitleViewModel) {
        binding.titleView.text = model.title
        binding.dividerView.visibility = if (model.showDivider) VISIBLE else GONE
    }
}
