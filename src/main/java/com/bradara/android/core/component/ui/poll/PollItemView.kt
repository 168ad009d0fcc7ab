/*
 * Draws one poll answer row: the answer text, a check icon when this answer is the voted one, and,
 * when results are shown, a percentage label plus a guideline moved to the answer's share. bind
 * applies the background, title and percentage in that order, then sets clickability. Rows that
 * show percentages take no clicks; other rows report their answer id to the given listener. All
 * colours come from the Theme passed to bind, so showing a new theme takes another bind.
 */
package com.bradara.android.core.component.ui.poll

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.databinding.PollItemViewBinding
import com.bradara.android.core.component.ui.helper.DrawableHelper
import com.bradara.android.core.theme.Font
import com.bradara.android.core.theme.compose.Theme

class PollItemView : ConstraintLayout {

    private val binding = PollItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Renders the integer share followed by a literal percent sign, so 42 becomes 42%.
     */
    private val percentageFormat = "%d%%"
    private var viewModel: PollItemViewModel? = null

    constructor(context: Context) : super(context) {
        // Each constructor gives the row full width, content height and a bottom margin of half
        // the base spacing, which separates stacked rows.
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                0,
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.base_spacing_half),
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                0,
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.base_spacing_half),
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId,
    ) {
        layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            setMargins(
                0,
                0,
                0,
                context.resources.getDimensionPixelOffset(R.dimen.base_spacing_half),
            )
        }
    }

    /**
     * A voted answer shows the icon tinted with data01 and uses the semibold style. Other answers
     * hide the icon and use the regular style.
     */
    private fun setAnswerTitle(item: PollItemViewModel, theme: Theme) {
        binding.answerTextView.setTextColor(theme.colors.neutrals.text05.toArgb())
        binding.answerTextView.text = item.answer

        if (item.isVoted) {
            binding.answerSelectedIconView.visibility = View.VISIBLE
            // The typeface is set after setTextAppearance, so the Roboto face takes precedence
            // over any font the style applies.
            TextViewCompat.setTextAppearance(binding.answerTextView, R.style.Font_M_System_Semi)
            binding.answerTextView.typeface = Font.ROBOTO_MEDIUM.typeface(context)
            DrawableHelper.tintDrawable(
                theme.colors.data.data01.toArgb(),
                binding.answerSelectedIconView.drawable,
            )
        } else {
            binding.answerSelectedIconView.visibility = View.GONE
            TextViewCompat.setTextAppearance(binding.answerTextView, R.style.Font_M_System)
            binding.answerTextView.typeface = Font.ROBOTO_REGULAR.typeface(context)
        }
    }

    /**
     * This overload takes the item and theme; the one-argument setBackground calls inside it
     * resolve to the View's own setter. With results shown, the row uses the ui04-tinted
     * percentage background; otherwise it uses the ui05-tinted plain background.
     */
    private fun setBackground(item: PollItemViewModel, theme: Theme) {
        if (item.displayPercentage) {
            binding.percentageBackgroundView.visibility = View.VISIBLE
            val background: Drawable? = ContextCompat.getDrawable(
                context,
                R.drawable.poll_item_percentage_background,
            )
            DrawableHelper.tintDrawable(theme.colors.neutrals.ui04.toArgb(), background)
            setBackground(background)
        } else {
            binding.percentageBackgroundView.visibility = View.GONE

            val background: Drawable? = ContextCompat.getDrawable(
                context,
                R.drawable.poll_item_background,
            )
            DrawableHelper.tintDrawable(theme.colors.neutrals.ui05.toArgb(), background)
            setBackground(background)
        }

        // The foreground is tinted and assigned on every bind, even while its view is hidden, so
        // it is ready once results appear.
        val percentageForeground: Drawable? = ContextCompat.getDrawable(
            context,
            R.drawable.poll_item_percentage_foreground,
        )
        DrawableHelper.tintDrawable(theme.colors.neutrals.ui06.toArgb(), percentageForeground)
        binding.percentageBackgroundView.background = percentageForeground
    }

    private fun showPercentage(item: PollItemViewModel, animate: Boolean, theme: Theme) {
        binding.votePercentageView.setTextColor(theme.colors.neutrals.text05.toArgb())

        if (item.displayPercentage) {
            binding.votePercentageView.visibility = View.VISIBLE
            binding.votePercentageView.text = String.format(percentageFormat, item.percentage())
            // The guideline takes the share as a fraction of the row, so 37 percent gives a
            // guidePercent of 0.37.
            val percent = item.percentage() / 100f
            if (animate) {
                // When animating, the guideline moves from 0 to that fraction over two seconds,
                // easing in and out.
                ValueAnimator.ofFloat(0f, percent).apply {
                    duration = 2000L
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val lp =
                            binding.percentageGuideline.layoutParams as LayoutParams
                        // The params are reassigned on every frame, not just mutated, because
                        // setting layoutParams is what makes the view lay out again.
                        lp.guidePercent = it.animatedValue as Float
                        binding.percentageGuideline.layoutParams = lp
                    }
                }.start()
            } else {
                val lp = binding.percentageGuideline.layoutParams as LayoutParams
                lp.guidePercent = percent
                binding.percentageGuideline.layoutParams = lp
            }
        } else {
            binding.votePercentageView.visibility = View.GONE
        }
    }

    fun bind(
        item: PollItemViewModel,
        animate: Boolean,
        voteAnswerClickListener: PollItemClickListener,
        theme: Theme,
    ) {
        viewModel = item
        setBackground(item, theme)
        setAnswerTitle(item, theme)
        showPercentage(item, animate, theme)

        // The previous listener is cleared first, so a reused row that now shows results stops
        // sending votes.
        setOnClickListener(null)
        // A row is clickable only while results are hidden, and a click reports this item's
        // answerId.
        if (!item.displayPercentage) {
            setOnClickListener {
                voteAnswerClickListener.onAnswerVoted(item.answerId)
            }
        }
    }
}
