/*
 * Shows one card of statistics rows in a list, drawing each row with a view class chosen by the
 * row's type. create inflates the card and sets whether its top and bottom borders show. bind
 * clears the card, adds one row view per model, and starts the row animation. unbind removes the
 * rows and stops the animation, and a holder can be bound again after that. The single
 * StatsCardAnimationHandler belongs to the holder and is reused on every bind.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.R
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCardAnimationHandler
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCenterCircularRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsHorizontalRowView
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsSidesCircleRowView
import com.bradara.android.core.databinding.CardStatsBinding
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import kotlin.jvm.JvmStatic

/**
 * Defines the holder used to display a card of statistics rows
 *
 * @param viewBinding [CardStatsBinding] with the view used (inflated)
 */
@StabilityInferred(parameters = 0)
class StatisticsSegmentViewHolder
private constructor(
    private val viewBinding: CardStatsBinding,
    private val showBorders: Boolean,
) : BaseViewHolder(viewBinding.root) {

  // There is one handler for each holder, so unbind can stop the animations that bind started.
  private val animationHandler = StatsCardAnimationHandler()

  private fun showOrHideBorders() {
    // The border views are looked up by id on every bind, so the card layout must contain
    // top_border and bottom_border.
    val topBorder = viewBinding.root.findViewById<View>(R.id.top_border)
    val bottomBorder = viewBinding.root.findViewById<View>(R.id.bottom_border)

    if (showBorders) {
      topBorder.visibility = View.VISIBLE
      bottomBorder.visibility = View.VISIBLE
    } else {
      // GONE is used instead of INVISIBLE, so hidden borders also take up no space.
      topBorder.visibility = View.GONE
      bottomBorder.visibility = View.GONE
    }
  }

  /** Method bind (attaching binding data) the received [stats] to the visual representation */
  fun bind(stats: List<StatsRowViewModel>, theme: Theme) {
    showOrHideBorders()
    // Old rows are cleared first, so binding a reused holder again does not add a second set of
    // rows.
    viewBinding.statsGroup.removeAllViews()

    // The rows are added in the order of the stats list, so that list's order is the order shown
    // on the card.
    for (model in stats) {
      var view: ConstraintLayout? = null
      when (model.type) {
        StatsRowViewModelType.HORIZONTAL ->
            view = StatsHorizontalRowView(context).also { row -> row.bind(model, theme) }
        StatsRowViewModelType.CENTER_CIRCULAR ->
            view = StatsCenterCircularRowView(context).also { row -> row.bind(model, theme) }
        StatsRowViewModelType.SIDES_CIRCULAR ->
            view = StatsSidesCircleRowView(context).also { row -> row.bind(model, theme) }
        else -> {}
      }
      // Each row view is created new and bound before it is added, so row views are not reused
      // between binds.
      viewBinding.statsGroup.addView(view)
    }

    // animate the stats rows
    animationHandler.startAnimation(viewBinding.statsGroup)
  }

  fun unbind() {
    // The rows are cleared before the animations stop, so a recycled holder keeps no row views.
    viewBinding.statsGroup.removeAllViews()
    animationHandler.stopAnimations()
  }

  companion object {
    /**
     * Creates a [StatisticsSegmentViewHolder] inflated for the given [parent]
     *
     * @param parent [ViewGroup] parent used to inflate the view
     * @return instance of [StatisticsSegmentViewHolder].
     */
    @JvmStatic
    fun create(parent: ViewGroup, showBorders: Boolean = true): StatisticsSegmentViewHolder {
      val inflater: LayoutInflater = LayoutInflater.from(parent.context)
      // The card is inflated with attachToRoot set to false, so the list can attach it. When the
      // caller gives no value for showBorders, the borders are shown.
      val viewBinding = CardStatsBinding.inflate(inflater, parent, false)

      return StatisticsSegmentViewHolder(viewBinding, showBorders)
    }
  }
}
