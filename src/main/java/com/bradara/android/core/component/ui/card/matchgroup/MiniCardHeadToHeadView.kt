/*
 * Shows a head-to-head record in a fixed-size mini card. bind shows one of two groups: a message
 * when no matches have been played, or logos, names and a win/draw/loss line for each side. The
 * stored model lets unbind clean up both logos through its loaders.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.databinding.MinicardHeadToHeadViewBinding
import com.bradara.android.core.component.ui.headtohead.HeadToHeadViewModel
import com.bradara.android.core.theme.compose.Theme

class MiniCardHeadToHeadView : BaseMiniCardView {

  private val binding = MinicardHeadToHeadViewBinding.inflate(LayoutInflater.from(context), this)
  private var viewModel: HeadToHeadViewModel? = null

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
      setBackgroundColor(ContextCompat.getColor(context, R.color.brand_primary))
    }
  }

  fun bind(
      cardViewModel: HeadToHeadMiniCardViewModel,
      theme: Theme,
  ) {

    viewModel = cardViewModel.headToHeadViewModel

    // With matchesPlayed at 0, only the message group shows and no logo, name or record is
    // written.
    val hasMatches = viewModel!!.matchesPlayed > 0

    binding.messageGroup.isVisible = !hasMatches
    binding.head2headDataGroup.isVisible = hasMatches

    if (hasMatches) {
      viewModel!!.awayTeamLogoLoader.loadInto(binding.awayTeamLogo)
      binding.awayTeamName.text = viewModel!!.awayTeamName
      // The arguments are mirrored for each side. With awayWins 2, draws 1 and homeWins 4, the
      // away line gets (2, 1, 4) and the home line gets (4, 1, 2).
      binding.awayClubWdl.text = context.getString(
          R.string.match_card_mini_card_h2h_wdl,
          viewModel!!.awayWins,
          viewModel!!.draws,
          viewModel!!.homeWins
      )

      viewModel!!.homeTeamLogoLoader.loadInto(binding.homeTeamLogo)
      binding.homeTeamName.text = viewModel!!.homeTeamName
      binding.homeClubWdl.text = context.getString(
          R.string.match_card_mini_card_h2h_wdl,
          viewModel!!.homeWins,
          viewModel!!.draws,
          viewModel!!.awayWins
      )
    }

    // Set whether or not there are matches, so the message state is also clickable.
    setOnClickListener(cardViewModel.clickListener)
    setCardBackground(theme)
  }

  fun unbind() {
    // Cleanup runs even when bind had no matches and loadInto was never called.
    viewModel?.let {
      it.awayTeamLogoLoader.cleanup(binding.awayTeamLogo)
      it.homeTeamLogoLoader.cleanup(binding.homeTeamLogo)
    }
    // Cleared after cleanup, because the cleanup above needs the loaders this model holds.
    viewModel = null
    setOnClickListener(null)
  }
}
