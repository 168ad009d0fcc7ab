/*
 * Shows a match score as a home score, a divider and an away score inside a box whose pixel size
 * and text size follow `cardSize`. Every constructor inflates the binding, applies the sizes for
 * the current card size, then wires text-size listeners. When autosizing shrinks one score below
 * the other, the other score and the divider are capped at that smaller size so all three match. A
 * divider size change re-centres the scores around it through margins. Callers fill the views with
 * `setMatchScore`, `setScoreStyle` and `displayPenaltyResult`, and call `resetViews` to restore
 * the penalty view and the size ranges.
 */
package com.bradara.android.core.ui.view.match

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bradara.android.core.R
import com.bradara.android.core.databinding.CardMatchScoreLayoutBinding
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.ui.card.MatchCardSize

/**
 * Part of match view that is responsible for proper score display,
 * depending on card size
 */
class MatchViewScorePart : ConstraintLayout {

    /**
     * Assigned first in every constructor, because `setupViews`, the listeners and
     * `setMarginsForScoreViews` all read it right after.
     */
    private lateinit var binding: CardMatchScoreLayoutBinding

    /**
     * Changing the size reapplies text ranges and box size. Sizes other than DEFAULT and MEDIUM
     * keep whatever sizes are already applied.
     */
    var cardSize: MatchCardSize = MatchCardSize.DEFAULT
        set(value) {
            field = value
            setupViews()
            invalidate()
        }

    /**
     * Read once in pixels. `resetViews` restores the penalty view's maximum text size to this
     * value.
     */
    private val penaltyResultTextSize: Float = resources.getDimension(R.dimen.match_view_max_textSize_penalties)
    /**
     * Lower bound of every autosize range set in this view.
     */
    private val minTextSize: Float = resources.getDimension(R.dimen.font_size_s)

    constructor(context: Context) : super(context) {
        binding = CardMatchScoreLayoutBinding.inflate(LayoutInflater.from(context), this)
        setupViews()

        // Fires after a draw in which home's size changed. If home autosizes from 40px to 30px
        // while away is at 40px, away and the divider get the range min..30px. When away then
        // reports 30px, that is not below home's 30px, so the cap does not bounce back.
        binding.homeClubScore.addTextSizeChangedListener { _, newTextSize ->
            if (newTextSize < binding.awayClubScore.textSize) {
                binding.awayClubScore.setAutosizeMinMaxValues(minTextSize, newTextSize)
                binding.scoreDivider.setAutosizeMinMaxValues(minTextSize, newTextSize)
            }
        }
        binding.awayClubScore.addTextSizeChangedListener { _, newTextSize ->
            if (newTextSize < binding.homeClubScore.textSize) {
                binding.homeClubScore.setAutosizeMinMaxValues(minTextSize, newTextSize)
                binding.scoreDivider.setAutosizeMinMaxValues(minTextSize, newTextSize)
            }
        }
        // A new divider text size changes the width of its glyphs, so the gap beside it is
        // recomputed.
        binding.scoreDivider.addTextSizeChangedListener { _, _ ->
            setMarginsForScoreViews()
        }
        // Sets the initial gap from the divider's current paint, before any size change is
        // reported.
        setMarginsForScoreViews()
    }

    /**
     * Same setup as the one-argument constructor, with XML attributes passed to the parent.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding = CardMatchScoreLayoutBinding.inflate(LayoutInflater.from(context), this)
        setupViews()

        binding.homeClubScore.addTextSizeChangedListener { _, newTextSize ->
            if (newTextSize < binding.awayClubScore.textSize) {
                binding.awayClubScore.setAutosizeMinMaxValues(minTextSize, newTextSize)
                binding.scoreDivider.setAutosizeMinMaxValues(minTextSize, newTextSize)
            }
        }
        binding.awayClubScore.addTextSizeChangedListener { _, newTextSize ->
            if (newTextSize < binding.homeClubScore.textSize) {
                binding.homeClubScore.setAutosizeMinMaxValues(minTextSize, newTextSize)
                binding.scoreDivider.setAutosizeMinMaxValues(minTextSize, newTextSize)
            }
        }
        binding.scoreDivider.addTextSizeChangedListener { _, _ ->
            setMarginsForScoreViews()
        }
        setMarginsForScoreViews()
    }

    /**
     * Same setup as the one-argument constructor, with a default style attribute as well.
     */
    constructor(context: Context, attributeSet: AttributeSet?, attributeSetId: Int) : super(context, attributeSet, attributeSetId) {
        binding = CardMatchScoreLayoutBinding.inflate(LayoutInflater.from(context), this)
        setupViews()

        binding.homeClubScore.addTextSizeChangedListener { _, newTextSize ->
            if (newTextSize < binding.awayClubScore.textSize) {
                binding.awayClubScore.setAutosizeMinMaxValues(minTextSize, newTextSize)
                binding.scoreDivider.setAutosizeMinMaxValues(minTextSize, newTextSize)
            }
        }
        binding.awayClubScore.addTextSizeChangedListener { _, newTextSize ->
            if (newTextSize < binding.homeClubScore.textSize) {
                binding.homeClubScore.setAutosizeMinMaxValues(minTextSize, newTextSize)
                binding.scoreDivider.setAutosizeMinMaxValues(minTextSize, newTextSize)
            }
        }
        binding.scoreDivider.addTextSizeChangedListener { _, _ ->
            setMarginsForScoreViews()
        }
        setMarginsForScoreViews()
    }

    internal fun setMarginsForScoreViews() {
        binding.apply {
            // Half the width of one "_" in the divider's paint, truncated. For example, 18.6px
            // becomes 18 and then 9. The value becomes home's right margin and away's left margin.
            // The safe cast leaves a view unchanged if its params are not ConstraintLayout params.
            val separatorWidth = (scoreDivider.paint.measureText("_", 0, 1)).toInt() / 2
            (homeClubScore.layoutParams as? ConstraintLayout.LayoutParams)?.rightMargin = separatorWidth
            (awayClubScore.layoutParams as? ConstraintLayout.LayoutParams)?.leftMargin = separatorWidth
        }
    }

    private fun setupViews() {
        // Each branch sets both the text range and the box size, so the two stay in step for a
        // given card size.
        when (cardSize) {
            MatchCardSize.DEFAULT -> {
                updateScoreTextSize(R.dimen.font_size_xl3)
                updateScoreBoxSizes(R.dimen.match_card_score_box_width_l, R.dimen.match_card_score_box_height_l)
            }
            MatchCardSize.MEDIUM -> {
                updateScoreTextSize(R.dimen.font_size_xl2)
                updateScoreBoxSizes(R.dimen.match_card_score_box_width_m, R.dimen.match_card_score_box_height_m)
            }
            else -> Unit
        }
    }

    private fun updateScoreBoxSizes(@DimenRes boxWidthResId: Int, @DimenRes boxHeightResId: Int) {
        // Replaces the box's layout params with new ConstraintLayout params of fixed pixel width
        // and height taken from the dimension resources.
        binding.scoresLayout.layoutParams = LayoutParams(resources.getDimensionPixelSize(boxWidthResId), resources.getDimensionPixelSize(boxHeightResId))
    }

    private fun updateScoreTextSize(@DimenRes textSizeResId: Int) =
        with(binding) {
            // All three views get the same range, which also lifts any smaller cap that the size
            // listeners set earlier.
            listOf(
                homeClubScore,
                awayClubScore,
                scoreDivider,
            ).forEach { scoreView ->
                scoreView.setAutosizeMinMaxValues(
                    minTextSize,
                    resources.getDimension(textSizeResId),
                )
            }
        }

    fun displayPenaltyResult(wrapper: MatchWrapper) {
        // Does nothing if either team's score is null.
        val homeTeamScore = wrapper.homeTeamScore ?: return
        val awayTeamScore = wrapper.awayTeamScore ?: return
        MatchView.displayPenaltyResult(
            binding.matchScorePenaltyResult,
            homeTeamScore.penaltyScore.toString(),
            awayTeamScore.penaltyScore.toString()
        )
    }

    fun resetViews() = with(binding) {
        // Hides and empties the penalty text and restores its maximum size. `setupViews` then
        // resets the score ranges.
        matchScorePenaltyResult.run {
            isVisible = false
            text = null
            setMaxTextSize(TypedValue.COMPLEX_UNIT_PX, penaltyResultTextSize)
        }
        setupViews()
    }

    /**
     * Nulls are passed straight to the views.
     */
    fun setMatchScore(homeClubScoreResult: CharSequence?, awayClubScoreResult: CharSequence?, scoreDividerText: CharSequence?) =
        with(binding) {
            homeClubScore.text = homeClubScoreResult
            awayClubScore.text = awayClubScoreResult
            scoreDivider.text = scoreDividerText
        }

    /**
     * One colour is applied to all three score texts. The drawable goes on the background view
     * only.
     */
    fun setScoreStyle(@DrawableRes scoreBackgroundResId: Int, @ColorInt scoreTextColor: Int) =
        with(binding) {
            matchScoreBackground.setBackgroundResource(scoreBackgroundResId)
            homeClubScore.setTextColor(scoreTextColor)
            scoreDivider.setTextColor(scoreTextColor)
            awayClubScore.setTextColor(scoreTextColor)
        }
}
