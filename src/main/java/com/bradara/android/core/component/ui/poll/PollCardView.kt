/*
 * Shows one poll as a card with a themed background, an optional top image, a title and one
 * PollItemView per answer. bind fills the card from a PollCardViewModel and rebuilds the answer
 * rows. Each row reports votes to this card, which forwards them to the listener given to bind.
 * unbind clears the rows, the image, the background and the listener, so the card needs another
 * bind before it shows data again.
 */
package com.bradara.android.core.component.ui.poll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.PollCardViewBinding
import com.bradara.android.core.theme.compose.Theme

class PollCardView : ConstraintLayout, PollItemClickListener {

    /**
     * Inflating with this card as parent attaches the layout's views directly to the card.
     */
    private val binding = PollCardViewBinding.inflate(LayoutInflater.from(context), this)
    private var viewModel: PollCardViewModel? = null
    private var pollItemClickListener: PollItemClickListener? = null

    constructor(context: Context) : super(context) {
        // Each constructor sets full width and content height, so a card created in code lays out
        // without the caller supplying params.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId,
    ) {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        )
    }

    fun bind(
        item: PollCardViewModel,
        animate: Boolean,
        pollItemClickListener: PollItemClickListener,
        @DrawableRes backgroundResId: Int,
        theme: Theme,
    ) {
        viewModel = item
        this.pollItemClickListener = pollItemClickListener

        setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        binding.titleView.setTextColor(theme.colors.neutrals.text01.toArgb())

        binding.backgroundImage.setBackgroundResource(backgroundResId)

        item.topImage?.let {
            binding.topImage.visibility = View.VISIBLE
            binding.topImage.bind(it)
        } ?: run { binding.topImage.visibility = View.GONE }

        binding.titleView.text = item.title
        // Old rows are removed first, so rebinding a reused card does not stack a second set of
        // answers.
        binding.answersContainerView.removeAllViews()
        item.answers.forEach { pollItemViewModel ->
            val pollItemView = PollItemView(context).apply {
                // Rows get this card as their listener, not the caller's, so every vote passes
                // through onAnswerVoted.
                bind(pollItemViewModel, animate, this@PollCardView, theme)
            }
            binding.answersContainerView.addView(pollItemView)
        }
    }

    /**
     * The vote is dropped if unbind has already cleared the listener.
     */
    override fun onAnswerVoted(answerId: String) {
        pollItemClickListener?.onAnswerVoted(answerId)
    }

    fun unbind() {
        binding.answersContainerView.removeAllViews()
        binding.topImage.unbind()
        background = null
        pollItemClickListener = null
    }
}
