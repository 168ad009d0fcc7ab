/*
 * Shows a group standings table as a RecyclerView inside a fixed-size mini card. Every touch is
 * intercepted, so the whole card acts as one click target and the list takes no taps or scrolls.
 * Each bind builds a fresh adapter from the model's standings. unbind only drops the stored model,
 * so the adapter and click listener stay until the next bind.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.CardViewGroupStandingsMiniModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.databinding.MinicardGroupStandingsViewBinding
import com.bradara.android.core.theme.compose.Theme

class MiniCardGroupStandingsView : BaseMiniCardView {
  private val binding = MinicardGroupStandingsViewBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Set by bind and cleared by unbind.
   */
  private var viewModel: GroupStandingsViewModel? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
      context,
      attrs,
      attributeSetId
  )

  constructor(context: Context) : super(context)

  init {
    layoutParams = ConstraintLayout.LayoutParams(
        context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
        context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
    )

    // TODO Check if is ok to have isInEditMode check
    if (isInEditMode) {
      // Applies only in layout previews, where a background makes the card visible.
      setBackgroundColor(ContextCompat.getColor(context, R.color.brand_primary))
    }
  }

  /**
   * Returning true from ACTION_DOWN onward routes every touch to this view's own onTouchEvent. The
   * RecyclerView receives none, and a tap anywhere triggers the card's click listener.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

  fun bind(
      cardViewModel: CardViewGroupStandingsMiniModel,
      theme: Theme,
  ) {

    viewModel = cardViewModel.groupStandingsViewModel

    // A new adapter replaces the previous one on every bind, so no stale rows carry over.
    val adapter = GroupStandingsAdapter(viewModel!!.standings)
    binding.groupStandingsRv.layoutManager = LinearLayoutManager(context)
    binding.groupStandingsRv.adapter = adapter
    // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a full
    // relayout.
    binding.groupStandingsRv.setHasFixedSize(true)

    setOnClickListener { cardViewModel.clickListener() }
    setCardBackground(theme)
  }

  fun unbind() {
    viewModel = null
  }
}
