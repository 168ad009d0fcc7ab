/*
 * Inflates the centre-circular row layout into this view, checks that each child view it needs
 * exists (throwing with the resource name if one is missing), and keeps the found views in a
 * binding. bind fills the title and both value texts through the shared showTexts helper, colours
 * the circle with the theme's two data colours and starts the circle's animation from the model's
 * away value and duration. animator exposes the circle bar's own animator, so a caller can hold or
 * control the running animation after bind.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.circularprogressbar.CircleProgressBar
import com.bradara.android.core.component.ui.databinding.StatsCenterCircularRowViewBinding
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.uel.R

/**
 * The row view used with the [StatsRowViewModelType.CENTER_CIRCULAR] model type.
 *
 * Animation can be grabbed via the returned animator for [animator].
 */
class StatsCenterCircularRowView(context: Context) : ConstraintLayout(context) {

  val binding: StatsCenterCircularRowViewBinding

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.stats_center_circular_row_view, this)

    // Every view of the layout is required, guidelines included.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // Guidelines are looked up only to check that they exist; the binding keeps just the two value
    // texts, the circle and the title.
    val awayValue = ViewBindings.findChildViewById<TextView>(this, R.id.away_value)
      ?: missingView(R.id.away_value)
    ViewBindings.findChildViewById<Guideline>(this, R.id.bottom_guideline)
      ?: missingView(R.id.bottom_guideline)
    val circleProgress = ViewBindings.findChildViewById<CircleProgressBar>(this, R.id.circleProgress)
      ?: missingView(R.id.circleProgress)
    ViewBindings.findChildViewById<Guideline>(this, R.id.end_guideline)
      ?: missingView(R.id.end_guideline)
    val homeValue = ViewBindings.findChildViewById<TextView>(this, R.id.home_value)
      ?: missingView(R.id.home_value)
    ViewBindings.findChildViewById<Guideline>(this, R.id.start_guideline)
      ?: missingView(R.id.start_guideline)
    val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
      ?: missingView(R.id.title)

    binding = StatsCenterCircularRowViewBinding(
      this,
      awayValue,
      circleProgress,
      homeValue,
      title,
    )
  }

  /**
   * Not cached here: each read asks the circle bar, so it returns whatever animator the bar holds
   * at that moment.
   */
  val animator: Animator?
    get() = binding.circleProgress.animator

  /** Shows [model]; the circle animates from an even split (50) to the away value. */
  fun bind(model: StatsRowViewModel, theme: Theme) {
    with(binding) {
      showTexts(model, theme, title, homeValue, awayValue)
      circleProgress.baseProgressColor = theme.colors.data.data01.toArgb()
      circleProgress.topProgressColor = theme.colors.data.data02.toArgb()
      // Only the away value drives the circle; the home value reaches the screen as text alone.
      circleProgress.animateProgress(model.awayStatsValue, 50f, model.animationDuration)
    }
  }
}
