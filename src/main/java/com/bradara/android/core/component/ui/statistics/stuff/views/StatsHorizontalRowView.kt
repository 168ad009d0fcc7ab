/*
 * Shows one stat as two coloured bars, home and away, whose layout weights split their container
 * in proportion to the two stat values. bind stores the model, sets the texts through showTexts
 * and paints each bar; showTexts is also used by the centre-circular row. The animator getters
 * build a fresh ValueAnimator from the stored model on every read, so bind must run first or they
 * return null. Each animator moves its bar's weight from an even 0.5 to that bar's share of the
 * total.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.StatsHorizontalProgressViewBinding
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.theme.compose.Theme
import com.bradara.uel.R

/**
 * Represents a horizontal progress row.
 *
 * Animations can be grabbed via the returned animators for [homeAnimator] and
 * [awayAnimator].
 */
class StatsHorizontalRowView(context: Context) : ConstraintLayout(context) {

  /**
   * Set by bind and read by createAnimator; it stays null until the first bind.
   */
  var rowModel: StatsRowViewModel? = null

  val binding: StatsHorizontalProgressViewBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.stats_horizontal_progress_view, this)

    // Every view of the layout is required, guidelines included.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val awayValue = ViewBindings.findChildViewById<TextView>(this, R.id.awayValue)
      ?: missingView(R.id.awayValue)
    ViewBindings.findChildViewById<Guideline>(this, R.id.bottom_guideline)
      ?: missingView(R.id.bottom_guideline)
    ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline)
      ?: missingView(R.id.end_guideline)
    val homeValue = ViewBindings.findChildViewById<TextView>(this, R.id.homeValue)
      ?: missingView(R.id.homeValue)
    val progressAway = ViewBindings.findChildViewById<RelativeLayout>(this, R.id.progressAway)
      ?: missingView(R.id.progressAway)
    ViewBindings.findChildViewById<LinearLayout>(this, R.id.progressContainer)
      ?: missingView(R.id.progressContainer)
    val progressHome = ViewBindings.findChildViewById<RelativeLayout>(this, R.id.progressHome)
      ?: missingView(R.id.progressHome)
    ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline)
      ?: missingView(R.id.start_guideline)
    val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
      ?: missingView(R.id.title)

    binding = StatsHorizontalProgressViewBinding(
      this,
      awayValue,
      homeValue,
      progressAway,
      progressHome,
      title,
    )

    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  /**
   * Builds, but does not start, an animator for one bar. The home flag picks the away share, and
   * the getters pair it so that each bar still gets its own share: awayAnimator passes true with
   * progressAway, homeAnimator passes false with progressHome.
   */
  fun createAnimator(layout: RelativeLayout, home: Boolean): ValueAnimator? {
    val rowModel = rowModel ?: return null

    val homeSection = rowModel.homeStatValue
    val awaySection = rowModel.awayStatsValue

    // With both values zero the share would be 0/0, so no animator is made and the bars keep their
    // current weights.
    if (homeSection + awaySection == 0F) {
      return null
    }

    // Example: home 3 and away 1 give progressAway 1/4 = 0.25 and progressHome 3/4 = 0.75.
    val layoutPercent = if (home) {
      awaySection / (awaySection + homeSection)
    } else {
      homeSection / (homeSection + awaySection)
    }

    // Animates from an even split to this side's share of the total.
    return ValueAnimator.ofFloat(
      0.5F,
      layoutPercent
    ).apply {
      duration = rowModel.animationDuration
      interpolator = DecelerateInterpolator()
      // The weight only takes effect once the layout params are reassigned, which requests a new
      // layout; the cast expects the bar's parent to be a LinearLayout.
      addUpdateListener { animation ->
        val params = layout.layoutParams as LinearLayout.LayoutParams
        params.weight = animation.animatedValue as Float
        layout.layoutParams = params
      }
    }
  }

  /**
   * A new animator is built on every read, so reading this twice gives two independent animators.
   */
  val awayAnimator: Animator?
    get() = createAnimator(binding.progressAway, home = true)

  val homeAnimator: Animator?
    get() = createAnimator(binding.progressHome, home = false)

  /** Shows [model] in the theme's colours: home bar in the first data colour, away in the second. */
  fun bind(model: StatsRowViewModel, theme: Theme) {
    rowModel = model
    with(binding) {
      showTexts(model, theme, title, homeValue, awayValue)
      progressHome.setBackgroundColor(theme.colors.data.data01.toArgb())
      progressAway.setBackgroundColor(theme.colors.data.data02.toArgb())
    }
  }
}

/** The row's title and both values, in the theme's text colours. */
internal fun showTexts(
  model: StatsRowViewModel, theme: Theme, title: TextView, homeValue: TextView, awayValue: TextView
) {
  val neutrals = theme.colors.neutrals
  title.setTextColor(neutrals.text02.toArgb())
  title.text = model.displayName
  homeValue.setTextColor(neutrals.text01.toArgb())
  homeValue.text = model.homeDisplayValue
  awayValue.setTextColor(neutrals.text01.toArgb())
  awayValue.text = model.awayDisplayValue
}
