/*
 * Shows a card with an optional background image, up to three HTML-formatted text blocks and an
 * optional call-to-action link. bind sets the image, then the text, then the call to action. Each
 * step hides its views when the model has nothing to show, so a reused view never keeps the last
 * item's visibility. The image loader from the last bind is kept for unbind.
 */
package com.bradara.android.core.component.ui.spectator.simplecard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.databinding.SpectatorSimpleCardViewBinding
import com.bradara.android.core.component.ui.extensions.compactModernStyleHtml
import com.bradara.android.core.component.ui.extensions.stripHtmlTags
import com.bradara.android.core.component.ui.imageloader.ImageLoader

class SpectatorSimpleCardView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        attributeSetId: Int
    ) : super(context, attrs, attributeSetId)

    private val binding: SpectatorSimpleCardViewBinding =
        SpectatorSimpleCardViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Replaced on every bind, even with null, so unbind reaches only the most recent item's
     * loader.
     */
    private var imageLoader: ImageLoader? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.brand_card_background_medium)
    }

    private fun setCallToAction(item: SpectatorSimpleCardViewModel) {
        val buttonText = item.buttonText
        val ctaClickListener = item.onCtaClickListener

        // Needs both a non-blank label and a listener. For example, a label of "   " or a missing
        // listener hides the link.
        if (buttonText.isNullOrBlank() || ctaClickListener == null) {
            binding.ctaLinkView.visibility = GONE
        } else {
            binding.ctaLinkView.setText(buttonText)
            binding.ctaLinkView.setOnClickListener(item.onCtaClickListener)
            binding.ctaLinkView.visibility = VISIBLE
        }
    }

    private fun setImage(item: SpectatorSimpleCardViewModel) {
        imageLoader = item.imageLoader
        imageLoader?.let {
            it.loadInto(binding.background)
            binding.background.visibility = VISIBLE
        } ?: run { binding.background.visibility = GONE }
    }

    private fun setText(item: SpectatorSimpleCardViewModel) {
        when {
            // Emptiness is checked on the tag-stripped text, and a null title counts as empty. So
            // a title made only of tags, such as "<b></b>", is hidden, while shown text goes
            // through compactModernStyleHtml.
            TextUtils.isEmpty(item.title?.stripHtmlTags()) -> {
                binding.title.visibility = GONE
            }
            else -> {
                binding.title.text = item.title?.compactModernStyleHtml(context)
                binding.title.visibility = VISIBLE
            }
        }

        when {
            // Same rule as the title, applied to the summary.
            TextUtils.isEmpty(item.summary?.stripHtmlTags()) -> {
                binding.summary.visibility = GONE
            }
            else -> {
                binding.summary.text = item.summary?.compactModernStyleHtml(context)
                binding.summary.visibility = VISIBLE
            }
        }

        when {
            // Same rule again, applied to the description.
            TextUtils.isEmpty(item.description?.stripHtmlTags()) -> {
                binding.description.visibility = GONE
            }
            else -> {
                binding.description.text = item.description?.compactModernStyleHtml(context)
                binding.description.visibility = VISIBLE
            }
        }
    }

    fun bind(item: SpectatorSimpleCardViewModel) {
        setImage(item)
        setText(item)
        setCallToAction(item)
    }

    fun unbind() {
        // Only the background image is cleaned up here. The text and link stay as they are until
        // the next bind overwrites them.
        imageLoader?.cleanup(binding.background)
    }
}
