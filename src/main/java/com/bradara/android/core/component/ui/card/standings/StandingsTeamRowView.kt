/*
 * Renders one team's row in a standings table from a StandingsTeamRowViewModel and a Theme. bind
 * stores the model, registers the views kept in compact mode, then fills indicators, stat columns,
 * name and rank, and loads the club logo. unbind later uses the stored model to clean up the logo
 * and resets indicators and rank. Portrait orientation counts as compact mode, where only played,
 * goal difference and points stay visible.
 */
package com.bradara.android.core.component.ui.card.standings

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.bradara.android.core.component.ui.databinding.CardStandingsTeamRowBinding
import com.bradara.android.core.component.ui.helper.DrawableHelper
import com.bradara.android.core.theme.compose.Theme

class StandingsTeamRowView : ConstraintLayout {
    /**
     * Kept so unbind can reach the logo loader that bind used; null until the first bind.
     */
    private var viewModel: StandingsTeamRowViewModel? = null
    private val binding: CardStandingsTeamRowBinding
    /**
     * Stat views that stay visible in compact mode; setTextValueAndVisibility checks membership
     * here, so bind fills it before setting values.
     */
    private var compactDisplayViews: MutableList<View> = mutableListOf()

    constructor(context: Context) : super(context) {
        binding = CardStandingsTeamRowBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardStandingsTeamRowBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = CardStandingsTeamRowBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun displayRank(model: StandingsTeamRowViewModel) {
        if (model.displayRank) {
            val rank: Int? = model.rank
            // A null, zero or negative rank leaves the column INVISIBLE so its width is kept,
            // while displayRank false removes it with GONE; rank 3 shows "3".
            if (rank != null && rank >= 1) {
                binding.rank.visibility = VISIBLE
                binding.rank.text = rank.toString()
            } else {
                binding.rank.visibility = INVISIBLE
                binding.rank.text = null
            }
        } else {
            binding.rank.visibility = GONE
            binding.rank.text = null
        }
    }

    private fun displayTeamName(model: StandingsTeamRowViewModel) {
        val favIconDrawable = context.getDrawable(model.favouriteTeamIndicatiorRes)
        // Only a favourite team whose indicator drawable resolves gets the white icon; otherwise
        // the plain name is shown.
        if (model.isFavouriteTeam&& favIconDrawable != null) {
            val favIconColor = Color.WHITE
            DrawableHelper.tintDrawable(favIconColor, favIconDrawable)
            val favIconPlaceHolder = "[FAV_ICON]"
            // The name is followed by three spaces and a placeholder, and the icon span covers
            // just the placeholder: for "Lions" the text has 18 characters and the span covers 8
            // to 18.
            val teamNameWithIconPlaceHolder =
                SpannableStringBuilder(model.teamName).append("   ").append(favIconPlaceHolder)
            getFavIconSpan(favIconDrawable)?.let { favIconSpan ->
                teamNameWithIconPlaceHolder.setSpan(
                    favIconSpan,
                    teamNameWithIconPlaceHolder.length - favIconPlaceHolder.length,
                    teamNameWithIconPlaceHolder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.teamName.text = teamNameWithIconPlaceHolder
        } else {
            binding.teamName.text = model.teamName
        }
    }

    private fun getFavIconSpan(favIconDrawable: Drawable): ImageSpan {
        favIconDrawable.apply {
            // An ImageSpan draws the drawable within its bounds, so they are set to its intrinsic
            // size; without them the icon would have no size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        return ImageSpan(favIconDrawable, DynamicDrawableSpan.ALIGN_BASELINE)
    }

    private fun setTextValueAndVisibility(
        view: TextView,
        value: Int,
        isCompactMode: Boolean
    ) {
        // For the goal difference view 2 becomes "+2", -1 stays "-1" and 0 stays "0"; other views
        // show the plain number.
        val valueText = if (view == binding.goalDifferenceValue) {
            // Positive goal difference gets a leading "+"
            val valueBuilder = StringBuilder()
                .apply {
                    if (value > 0) {
                        append("+")
                    }
                }
            valueBuilder.append(value).toString()
        } else {
            value.toString()
        }

        // In compact mode views outside compactDisplayViews are hidden and their text cleared, so
        // the win, draw, loss and goals columns disappear.
        if (isCompactMode) {
            if (compactDisplayViews.contains(view)) {
                view.isVisible = true
                view.text = valueText
            } else {
                view.isVisible = false
                view.text = null
            }
        } else {
            if (!isCompactMode) {
                view.isVisible = true
                view.text = valueText
            }
        }
    }

    fun bind(model: StandingsTeamRowViewModel, theme: Theme) {
        viewModel = model
        // Views with visibility rules
        binding.playedValue.also { compactDisplayViews.add(it) }
        binding.goalDifferenceValue.also { compactDisplayViews.add(it) }
        binding.pointsValue.also { compactDisplayViews.add(it) }

        binding.qualifiedIndicator.run {
            setBackgroundColor(theme.colors.brand.accent01.toArgb())
            // INVISIBLE rather than GONE keeps the indicator's space for teams that have not
            // qualified.
            visibility = if (model.isQualified) VISIBLE else INVISIBLE
        }
        binding.nowPlaying.isVisible = model.isPlaying
        // Compact mode is read from the orientation at each bind: portrait is compact, and any
        // other orientation shows every column.
        val isCompactMode = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Values
        setTextValueAndVisibility(binding.playedValue,model.played,isCompactMode)
        setTextValueAndVisibility(binding.winValue,model.win,isCompactMode)
        setTextValueAndVisibility(binding.drawValue,model.draw,isCompactMode)
        setTextValueAndVisibility(binding.looseValue,model.loose,isCompactMode)
        setTextValueAndVisibility(binding.goalsForValue,model.goalsFor,isCompactMode)
        setTextValueAndVisibility(binding.goalsAgainstValue,model.goalsAgainst,isCompactMode)
        setTextValueAndVisibility(binding.goalDifferenceValue,model.goalDifference,isCompactMode)
        setTextValueAndVisibility(binding.pointsValue,model.points,isCompactMode)
        // Others
        displayTeamName(model)
        displayRank(model)

        // The logo loader comes from the model; unbind calls cleanup on the same view through the
        // stored model.
        model.clubLogoLoader().loadInto(binding.teamLogo)
    }

    /**
     * Resets the row for reuse: cleans up the logo load if a model was bound, then hides the
     * playing and qualified indicators and clears the rank; stat columns and team name are left as
     * they are.
     */
    fun unbind() {
        viewModel?.also { model ->
            model.clubLogoLoader()?.cleanup(binding.teamLogo)
        }
        binding.nowPlaying.visibility = INVISIBLE
        binding.qualifiedIndicator.visibility = INVISIBLE
        binding.rank.text = null
        binding.rank.visibility = GONE
    }
}
