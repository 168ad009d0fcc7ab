/*
 * Shows one stat as two StatsCircleProgressView children, one per side, under a title. bind gives
 * each child its own stat value, display text, duration and theme data colour, and updateProgress
 * there animates that circle from 0 to the value. Passing null as the typeface leaves each text's
 * typeface as it is. The title is set here directly; the values appear in each child's text view
 * instead of through showTexts. The animator getters read through to each child's circle bar.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.StatsSidesCircleRowViewBinding
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.uel.R

/**
 * The row view showing a progress circle for each side.
 *
 * Animations can be grabbed via the returned animators for [homeAnimator] and
 * [awayAnimator].
 */
class StatsSidesCircleRowView(context: Context) : ConstraintLayout(context) {

  val binding: StatsSidesCircleRowViewBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.stats_sides_circle_row_view, this)

    // Every view of the layout is required, guidelines included.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    ViewBindings.findChildViewById<Guideline>(this, R.id.bottom_guideline)
      ?: missingView(R.id.bottom_guideline)
    ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline)
      ?: missingView(R.id.end_guideline)
    // The children are the compound circle views, not bare progress bars, so the binding reaches
    // each bar through them.
    val progressAway = ViewBindings.findChildViewById<StatsCircleProgressView>(this, R.id.progressAway)
      ?: missingView(R.id.progressAway)
    val progressHome = ViewBindings.findChildViewById<StatsCircleProgressView>(this, R.id.progressHome)
      ?: missingView(R.id.progressHome)
    ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline)
      ?: missingView(R.id.start_guideline)
    val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
      ?: missingView(R.id.title)

    binding = StatsSidesCircleRowViewBinding(
      this,
      progressAway,
      progressHome,
      title,
    )

    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
  }

  val awayAnimator: Animator?
    get() = binding.progressAway.animator

  val homeAnimator: Animator?
    get() = binding.progressHome.animator

  /** Shows [model]: each side's circle animates to its own value. */
  fun bind(model: StatsRowViewModel, theme: Theme) {
    with(binding) {
      // Home takes the first data colour and away the second, matching the horizontal row.
      progressHome.updateProgress(
        model.homeStatValue, model.homeDisplayValue, model.animationDuration, theme.colors.data.data01.toArgb(), null
      )
      progressAway.updateProgress(
        model.awayStatsValue, model.awayDisplayValue, model.animationDuration, theme.colors.data.data02.toArgb(), null
      )
      // The title takes text02 like the other rows, but the values get no text colour here, so
      // they keep whatever colour the child's text view already has.
      title.setTextColor(theme.colors.neutrals.text02.toArgb())
      title.text = model.displayName
    }
  }
}
