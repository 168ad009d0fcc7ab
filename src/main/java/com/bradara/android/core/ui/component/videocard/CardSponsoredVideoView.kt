/*
 * Shows a sponsored video card: a video card view above a sponsored section, both inflated from
 * one layout binding. Each bind binds both parts and creates an auto-play load handler for the
 * video part. unbind releases that handler before unbinding the child views, so a late
 * access-rights response can't start video in a reused view.
 */
package com.bradara.android.core.ui.component.videocard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.card.simple.CardSponsoredVideoViewModel
import com.bradara.android.core.component.ui.databinding.CardSponsoredVideoViewBinding
import com.bradara.android.core.theme.compose.Theme

class CardSponsoredVideoView : ConstraintLayout {

    /**
     * Inflating with this view as the parent attaches the layout's views directly to this
     * ConstraintLayout.
     */
    private val binding: CardSponsoredVideoViewBinding = CardSponsoredVideoViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until bind and again after unbind.
     */
    private var autoPlayVideoLoadHandler: AutoPlayVideoLoadHandler? = null
    //region constructors

    constructor(context: Context) : super(context) {
        // Each constructor sets full-width, wrap-content margin layout params, so the card fills
        // its row in every creation path.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    //endregion
    fun bind(item: CardSponsoredVideoViewModel, theme: Theme) {
        binding.cardVideoView.bind(item.cardViewModel, theme)

        // The handler captures this bind's view model, and its callbacks compare ids against it.
        val handler = AutoPlayVideoLoadHandler(context, item.cardViewModel, binding.cardVideoView)
        autoPlayVideoLoadHandler = handler

        // The handler is registered before the sponsored section is bound.
        binding.cardVideoView.enableAutoPlay(handler)
        
        binding.baseCardSponsoredView.bind(item.baseCardSponsoredViewModel)
    }

    fun unbind() {
        // Clearing the handler first makes any pending access-rights callback see it as unbound.
        autoPlayVideoLoadHandler?.unbind()
        autoPlayVideoLoadHandler = null
        binding.cardVideoView.unbind()
        binding.baseCardSponsoredView.unbind()
    }
}
