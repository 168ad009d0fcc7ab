/*
 * Shows a sponsored strip inside a ConstraintLayout, with a logo image and a call-to-action button
 * filled from a BaseCardSponsoredViewModel. The layout is inflated at construction. bind copies
 * the model's logo, label and click listener into the child views. unbind drops the listener and
 * the drawable, so a reused view holds no reference to the old model.
 */
package com.bradara.android.core.component.ui.card.simple

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.BaseCardSponsoredViewBinding

class BaseCardSponsoredView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId)


    /**
     * Property initializers run after whichever super constructor was called, so context is ready
     * and the inflated views attach to this layout.
     */
    private val binding: BaseCardSponsoredViewBinding = BaseCardSponsoredViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Full parent width and content height; a parent that adds the view with its own params
        // replaces these.
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bind(item: BaseCardSponsoredViewModel) {
        binding.logo.setImageDrawable(item.logo)
        binding.button.text = item.ctaText
        binding.button.setOnClickListener(item.ctaClickListener)
    }

    fun unbind() {
        // The button text is left as is; the next bind overwrites it.
        binding.button.setOnClickListener(null)
        binding.logo.setImageDrawable(null)
    }
}
