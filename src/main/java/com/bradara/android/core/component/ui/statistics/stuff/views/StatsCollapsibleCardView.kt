/*
 * Builds a vertical, full-width card whose header, chevron and rows group come from an inflated
 * layout and must all exist. expand shows a rows layout, turns the chevron to 0 degrees and, one
 * chevron duration later, hands the layout to the animation handler. collapse cancels that pending
 * hand-off, stops the handler's animations, turns the chevron to 180 degrees and hides the layout
 * at once. Both share the 200 ms animationDuration and one main-thread Handler, so a collapse
 * right after an expand keeps the delayed row animation from starting.
 */
package com.bradara.android.core.component.ui.statistics.stuff.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.component.ui.databinding.StatsCategoryCollapsibleViewBinding
import com.bradara.uel.R

/**
 * Collapsible card holding a group of stats rows.
 */
class StatsCollapsibleCardView(context: Context) : LinearLayout(context) {

  val binding: StatsCategoryCollapsibleViewBinding

  var expanded: Boolean = false

  /**
   * Whether the rows are shown now; the card's click handler flips it after each expand or
   * collapse.
   */
  @set:JvmName("setIsExpanded")
  var isExpanded: Boolean = false

  init {
    LayoutInflater.from(context).inflate(R.layout.stats_category_collapsible_view, this)

    // Every view of the layout is required.
    fun missingView(id: Int): Nothing =
      throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val brandCardBackground = ViewBindings.findChildViewById<View>(this, R.id.brand_card_background)
      ?: missingView(R.id.brand_card_background)
    val chevron = ViewBindings.findChildViewById<ImageView>(this, R.id.chevron)
      ?: missingView(R.id.chevron)
    val headerContainer = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.headerContainer)
      ?: missingView(R.id.headerContainer)
    val rowsGroup = ViewBindings.findChildViewById<LinearLayout>(this, R.id.rowsGroup)
      ?: missingView(R.id.rowsGroup)
    val title = ViewBindings.findChildViewById<TextView>(this, R.id.title)
      ?: missingView(R.id.title)

    binding = StatsCategoryCollapsibleViewBinding(
      this,
      brandCardBackground,
      chevron,
      headerContainer,
      rowsGroup,
      title,
    )

    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    orientation = VERTICAL
  }

  val animationHandler = StatsCardAnimationHandler()

  /**
   * Posts to the main looper, so the delayed row animation touches views on the UI thread.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  fun expand(layout: LinearLayout) {
    layout.visibility = View.VISIBLE
    binding.chevron.animate().rotation(0F).setDuration(animationDuration)
    // Waits the 200 ms that the chevron rotation takes before the rows animate.
    mainHandler.postDelayed(
      { animationHandler.animateActiveCard(layout) }, animationDuration
    )
  }

  /**
   * Hides the rows at once, turns the chevron to its collapsed orientation and stops the rows'
   * animations.
   */
  fun collapse(layout: LinearLayout) {
    // A null token clears every callback and message queued on this handler, including an expand
    // that is still waiting to start.
    mainHandler.removeCallbacksAndMessages(null)
    animationHandler.stopAnimations()
    binding.chevron.animate().rotation(180F).setDuration(animationDuration)
    layout.visibility = View.GONE
  }

  internal companion object {
    const val animationDuration = 200L
  }
}
