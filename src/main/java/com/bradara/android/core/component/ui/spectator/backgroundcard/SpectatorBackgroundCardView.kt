/*
 * Renders a card with an optional background image behind a nested SpectatorBaseBackgroundCardView
 * that holds the text and button. bind first loads or hides the image, then passes the base view
 * model to the nested view. unbind releases the image through the same loader and clears the
 * nested view's click listener. The loader from the last bind is kept in a field so that unbind
 * can reach it.
 */
package com.bradara.android.core.component.ui.spectator.backgroundcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.databinding.SpectatorBackgroundCardViewBinding
import com.bradara.android.core.component.ui.imageloader.ImageLoader

internal class SpectatorBackgroundCardView : ConstraintLayout {

    private val binding: SpectatorBackgroundCardViewBinding
    /**
     * Overwritten on every bind, even with null, so unbind cleans up only after a bind that
     * supplied a loader.
     */
    private var imageLoader: ImageLoader? = null

    /**
     * Each constructor inflates the layout into this view, sizes it full width and content height,
     * and applies the card background color.
     */
    constructor(context: Context) : super(context) {
        binding = SpectatorBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SpectatorBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context, attrs, attributeSetId
    ) {
        binding = SpectatorBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    /**
     * With a null loader the image view becomes GONE and takes no space; otherwise the loader
     * draws into it and it is made visible.
     */
    private fun loadBackgroundImage(item: SpectatorBackgroundCardViewModel) {
        imageLoader = item.imageLoader
        if (imageLoader != null) {
            imageLoader?.loadInto(binding.background)
            binding.background.visibility = VISIBLE
        } else {
            binding.background.visibility = GONE
        }
    }

    fun bind(item: SpectatorBackgroundCardViewModel) {
        loadBackgroundImage(item)
        binding.baseBackgroundView.bind(item.baseViewModel)
    }

    /**
     * Uses the loader stored by the last bind, so bind must come before unbind for the image to be
     * released.
     */
    fun unbind() {
        imageLoader?.cleanup(binding.background)
        binding.baseBackgroundView.unbind()
    }
}
