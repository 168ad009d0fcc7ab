/*
 * Fills a card's title, summary and call-to-action button from a
 * SpectatorBaseBackgroundCardViewModel. bind sets the text first and then the button. Each step
 * overwrites the state left by the previous bind, so the view can be reused in a list. Text is
 * tested for content after stripHtmlTags and displayed through compactModernStyleHtml. unbind only
 * detaches the button listener and leaves text and visibility as they were.
 */
package com.bradara.android.core.component.ui.spectator.backgroundcard

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.SpectatorBaseBackgroundCardViewBinding
import com.bradara.android.core.component.ui.extensions.compactModernStyleHtml
import com.bradara.android.core.component.ui.extensions.stripHtmlTags

internal class SpectatorBaseBackgroundCardView : ConstraintLayout {

    private val binding: SpectatorBaseBackgroundCardViewBinding

    constructor(context: Context) : super(context) {
        binding = SpectatorBaseBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = SpectatorBaseBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context, attrs, attributeSetId
    ) {
        binding = SpectatorBaseBackgroundCardViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * The button is shown only when it has both a non-blank title and a listener. For example,
     * buttonText "  " with a listener, or "Go" with no listener, leaves it GONE.
     */
    private fun setCallToAction(item: SpectatorBaseBackgroundCardViewModel) {
        val ctaButtonTitle = item.buttonText
        val ctaButtonClickListener = item.onCtaClickListener

        if (ctaButtonTitle.isNullOrBlank() || ctaButtonClickListener == null) {
            binding.ctaButton.visibility = GONE
        } else {
            binding.ctaButton.text = ctaButtonTitle
            binding.ctaButton.setOnClickListener(ctaButtonClickListener)
            binding.ctaButton.visibility = VISIBLE
        }
    }

    private fun setText(item: SpectatorBaseBackgroundCardViewModel) {
        // A title that is null or has no content after tag stripping collapses the title view. The
        // summary below stays in the layout and only has its text cleared.
        if (TextUtils.isEmpty(item.title?.stripHtmlTags())) {
            binding.title.visibility = GONE
        } else {
            binding.title.text = item.title?.compactModernStyleHtml(context)
            binding.title.visibility = VISIBLE
        }

        if (TextUtils.isEmpty(item.summary?.stripHtmlTags())) {
            binding.summary.text = null
        } else {
            binding.summary.text = item.summary?.compactModernStyleHtml(context)
        }
    }

    fun bind(item: SpectatorBaseBackgroundCardViewModel) {
        setText(item)
        setCallToAction(item)
    }

    /**
     * Drops the listener so the recycled view no longer holds the model's click handler.
     */
    fun unbind() {
        binding.ctaButton.setOnClickListener(null)
    }
}
