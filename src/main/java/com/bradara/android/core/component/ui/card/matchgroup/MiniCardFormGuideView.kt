/*
 * Renders a fixed-size mini card that compares two teams' recent results, with a name, a logo and
 * a row of result circles for each side. bind reads everything from the nested form guide model:
 * it stores and starts each team's logo loader, hides every circle, then reveals one circle per
 * match in list order. unbind releases the logos through the loaders that bind stored, hides the
 * circles again and removes the click listener. Both loaders stay null until bind runs, so calling
 * unbind first skips the logo cleanup.
 */
package com.bradara.android.core.component.ui.card.matchgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.bradara.android.core.component.ui.R
import com.bradara.android.core.component.ui.card.matchgroup.viewmodels.MiniCardFormGuideViewModel
import com.bradara.android.core.component.ui.databinding.MinicardFormguideViewBinding
import com.bradara.android.core.component.ui.formguide.FormGuideMatchViewModel
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.theme.compose.Theme

class MiniCardFormGuideView : BaseMiniCardView {

  private val binding = MinicardFormguideViewBinding.inflate(LayoutInflater.from(context), this)
  /**
   * Kept from bind so that unbind calls cleanup on the same loader instances that loaded the
   * images.
   */
  private var awayLogoLoader: ImageLoader? = null
  private var homeLogoLoader: ImageLoader? = null

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
      context,
      attrs,
      attributeSetId
  )

  constructor(context: Context) : super(context)

  init {
    // Applied in init, so every instance gets the same width and height from dimension resources,
    // whichever constructor is used.
    layoutParams = ConstraintLayout.LayoutParams(
        context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_width),
        context.resources.getDimensionPixelSize(R.dimen.match_group_mini_card_heigth)
    )
  }

  /**
   * The nth match fills the nth child, so the layout needs at least as many TextView children as
   * there are matches. For example, 3 matches into 5 circles shows children 0 to 2, and children 3
   * and 4 stay hidden from bind's reset.
   */
  private fun setMatches(
      matchesRootLinearLayout: LinearLayout,
      matchViewModels: List<FormGuideMatchViewModel>
  ) {
    matchViewModels.forEachIndexed { index, matchViewModel ->
      val matchCircle = matchesRootLinearLayout.getChildAt(index) as TextView
      with(matchViewModel.circle()) {
        matchCircle.visibility = View.VISIBLE
        matchCircle.setText(this.text())
        matchCircle.setTextColor(ContextCompat.getColor(context, this.textColor()))
        matchCircle.setBackgroundResource(this.backgroundDrawable())
      }
    }
  }

  fun bind(formGuideViewModel: MiniCardFormGuideViewModel, theme: Theme) {

    awayLogoLoader = formGuideViewModel.formGuideViewModel.awayTeam().logoLoader()
    homeLogoLoader = formGuideViewModel.formGuideViewModel.homeTeam().logoLoader()

    binding.awayTeamName.text = formGuideViewModel.formGuideViewModel.awayTeam().name()
    awayLogoLoader?.loadInto(binding.awayTeamLogo)

    binding.homeTeamName.text = formGuideViewModel.formGuideViewModel.homeTeam().name()
    homeLogoLoader?.loadInto(binding.homeTeamLogo)

    // This reset is needed when the view is rebound: after a 5-match bind, a 3-match bind would
    // otherwise leave two old circles visible.
    binding.formguideMatchesAway.children.forEach { it.visibility = View.GONE }
    binding.formguideMatchesHome.children.forEach { it.visibility = View.GONE }
    setMatches(binding.formguideMatchesAway, formGuideViewModel.formGuideViewModel.awayTeamMatches())
    setMatches(binding.formguideMatchesHome, formGuideViewModel.formGuideViewModel.homeTeamMatches())

    // The lambda reads the callback from the model at click time, not at bind time.
    setOnClickListener { formGuideViewModel.onClickListener() }

    setCardBackground(theme)
  }

  fun unbind() {
    awayLogoLoader?.cleanup(binding.awayTeamLogo)
    homeLogoLoader?.cleanup(binding.homeTeamLogo)

    binding.formguideMatchesAway.children.forEach { it.visibility = View.GONE }
    binding.formguideMatchesHome.children.forEach { it.visibility = View.GONE }

    setOnClickListener(null)
  }
}
