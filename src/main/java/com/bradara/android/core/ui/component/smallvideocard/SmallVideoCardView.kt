/*
 * Renders a small video card. The init block inflates the card's layout into the view and binds
 * it. bind fills the icon, the duration, the HTML-stripped title and a top-rounded preview image
 * from a SmallVideoCardViewModel, then sends clicks to the model's listener and pads the title.
 */
package com.bradara.android.core.ui.component.smallvideocard

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.bradara.android.core.databinding.CardVideoSmallBinding
import com.bradara.android.core.picasso.PicassoProvider
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.uel.R

class SmallVideoCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs, 0) {

    private val binding: CardVideoSmallBinding

    init {
        inflate(context, R.layout.card_video_small, this)
        binding = CardVideoSmallBinding.bind(this)
        radius = 0f
    }

    fun bind(model: SmallVideoCardViewModel?) {
        // The model must be non-null, since the !! throws otherwise.
        binding.smallVideoVideoIcon.setImageResource(model!!.iconRes)
        binding.smallVideoVideoDuration.text = model.durationText
        val htmlTitle = model.title.htmlToTrimmedText()
        binding.smallVideoVideoTitle.text = htmlTitle
        PicassoProvider.with(context).load(model.imageUrl)
            .also {
                // onBind runs while the Picasso request is still being built, before the image is
                // requested into the view.
                model.onBind()
            }
            .placeholder(R.drawable.placeholder)
            .transform(PicassoProvider.RoundedCornersTransformation(
                resources.getDimensionPixelSize(R.dimen.round_corner_l),
                PicassoProvider.RoundedCornersTransformation.CornerType.TOP)
            )
            .into(binding.smallVideoPreviewImage)

        setOnClickListener(model.clickListener)
        // getDimension is truncated by toInt, so 12.5px becomes 12. The title gets that value on
        // its left, right and bottom, and keeps its own top padding.
        val padding = resources.getDimension(model.paddingRes).toInt()
        val binding = binding
        binding.smallVideoVideoTitle.setPadding(padding,
            binding.smallVideoVideoTitle.paddingTop,
            padding,
            padding)
    }
}
