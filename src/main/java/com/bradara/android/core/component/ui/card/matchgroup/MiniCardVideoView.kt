/*
 * Shows a fixed-size mini card for a video, with a title, a thumbnail loaded through an
 * ImageLoader and a video icon, all taken from a CardVideoViewModel. It extends ConstraintLayout
 * directly and never calls setCardBackground, so the theme reaches only the image loader. unbind
 * releases the thumbnail through the loader stored by the last bind, so bind must run first for
 * that cleanup to happen.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.video.CardVideoViewModel
import com.bradara.android.core.component.ui.databinding.MinicardVideoViewBinding
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme

@StabilityInferred(parameters = 0)
class MiniCardVideoView : ConstraintLayout {

    private val binding: MinicardVideoViewBinding =
        MinicardVideoViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the loader from the last bind so unbind cleans up the same image view; it stays null
     * until then, so an earlier unbind skips cleanup.
     */
    private var imageLoader: ImageLoader? = null

    constructor(context: Context) : super(context) {
        // LayoutParams resolves to ConstraintLayout.LayoutParams because this class extends
        // ConstraintLayout.
        layoutParams = LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }

    fun bind(viewModel: CardVideoViewModel, theme: Theme) {
        binding.also {
            it.title.text = viewModel.title

            imageLoader = viewModel.imageLoader(theme)
            imageLoader?.loadInto(it.image)

            it.videoIcon.setImageResource(viewModel.icon())
            // clickListener() runs once here and its result becomes the listener, unlike the image
            // card, which calls its handler from a lambda on each tap.
            setOnClickListener(viewModel.clickListener())
        }
    }

    fun unbind() {
        binding.also {
            it.title.text = null

            imageLoader?.cleanup(it.image)

            it.videoIcon.setImageDrawable(null)
            setOnClickListener(null)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(context, attrs, attributeSetId) {
        layoutParams = LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
            context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth),
        )
    }
}
