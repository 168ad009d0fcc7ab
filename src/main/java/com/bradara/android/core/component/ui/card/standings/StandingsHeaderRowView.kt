/*
 * Inflates and binds the header row of a standings table, showing a live indicator and the stat
 * column labels. Each of the three constructors inflates the same binding into this layout and
 * gives it full width with wrapped height, so the view works whether created in code or from XML.
 * Callers then call bind with the live state and whether the table is in compact mode.
 */
package com.bradara.android.core.component.ui.card.standings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bradara.android.core.component.ui.databinding.StandingsHeaderRowBinding

class StandingsHeaderRowView : ConstraintLayout {
    private val binding: StandingsHeaderRowBinding

    constructor(context: Context) : super(context) {
        binding = StandingsHeaderRowBinding.inflate(LayoutInflater.from(context), this)
        // The params are set here so a header created in code spans its parent's width without the
        // caller supplying any.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = StandingsHeaderRowBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = StandingsHeaderRowBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bind(isLive: Boolean, isCompactMode: Boolean) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the labels do not shift
        // between live and non-live groups.
        binding.liveIndicator.visibility = if (isLive) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // When isCompactMode is true the win, draw, loss, goals-for and goals-against labels are
        // set visible; when false their visibility is left unchanged.
        if (isCompactMode) {
            with(binding) {
                columnWonLabel.visibility = View.VISIBLE
                columnDrawLabel.visibility = View.VISIBLE
                columnLostLabel.visibility = View.VISIBLE
                columnGoalsForLabel.visibility = View.VISIBLE
                columnGoalsAgainstLabel.visibility = View.VISIBLE
            }
        }
    }
}
