/*
 * Shows a fixed-size mini card for a team that is not playing, with a club name, a status text and
 * a club logo loaded through an ImageLoader, all from a MiniCardNotPlayingViewModel. bind fills
 * the views, stores the loader and then applies the themed card background. unbind clears both
 * texts and the listener and releases the logo through the stored loader. The theme affects only
 * the background, because the logo loader is built without it.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardNotPlayingViewModel
import com.bradara.android.core.component.ui.databinding.MinicardNotPlayingViewBinding
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme

@StabilityInferred(parameters = 0)
class MinicardNotPlayingView : BaseMiniCardView {

    private val binding: MinicardNotPlayingViewBinding =
        MinicardNotPlayingViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Kept from bind so unbind releases the logo with the same loader; it is null before the first
     * bind, so unbind then skips cleanup.
     */
    private var imageLoader: ImageLoader? = null

    constructor(context: Context) : super(context) {
        layoutParams = ConstraintLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }

    fun bind(notPlayingViewModel: MiniCardNotPlayingViewModel, theme: Theme) {
        binding.also {
            it.clubName.text = notPlayingViewModel.teamName
            // The view's context is passed in so the view model can produce the status string; it
            // is rebuilt on every bind.
            it.text.text = notPlayingViewModel.getStatusText(context)

            imageLoader = notPlayingViewModel.imageLoader()
            imageLoader?.loadInto(it.clubLogo)

            // The lambda calls onClick only when the card is tapped.
            setOnClickListener { notPlayingViewModel.onClick() }
        }
        // Runs after the child views are filled; unbind does not undo it.
        setCardBackground(theme)
    }

    fun unbind() {
        binding.also {
            it.clubName.text = null
            it.text.text = null

            imageLoader?.cleanup(it.clubLogo)

            setOnClickListener(null)
        }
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
