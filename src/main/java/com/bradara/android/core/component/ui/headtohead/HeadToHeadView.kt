/*
 * Fills the head-to-head card from a view model and a theme each time bind is called. The card
 * layout is inflated into this FrameLayout once, at construction. bind then sets visibility and
 * the bottom margin from the view model's config, loads both logos, writes the names and counts,
 * and applies the theme's text colour. Each bind rewrites every value it touches, so a recycled
 * view carries nothing over from an earlier match-up.
 */
package com.bradara.android.core.component.ui.headtohead

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.databinding.CardHeadToHeadBinding
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.uel.R

/**
 * The head-to-head card built in code: both clubs with their logos, the wins of each, the draws and
 * the goals of each over the matches they played against each other.
 */
class HeadToHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToParent true adds the card's views to this FrameLayout during
     * construction, so binding is ready before bind is first called.
     */
    val binding = CardHeadToHeadBinding.inflate(LayoutInflater.from(context), this, true)

    /** The loaders of the bound logos, kept so a recycled view can cancel them. */
    var homeTeamLoader: ImageLoader? = null
        private set
    var awayTeamLoader: ImageLoader? = null
        private set

    fun bind(viewModel: HeadToHeadViewModel, theme: Theme) {
        val config = viewModel.config()
        binding.cardTitle.isVisible = config.showtitle
        binding.cardTitle.setText(R.string.core_lib_head_to_head_card_title)
        binding.dividerTop.isVisible = config.displayTopBottomBorder
        binding.dividerBottom.isVisible = config.displayTopBottomBorder
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The cast check guards updateLayoutParams, which casts to MarginLayoutParams and
            // would throw on other params. Setting 0 when addBottomMargin is false clears a margin
            // left by an earlier bind.
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin =
                    if (config.addBottomMargin) resources.getDimensionPixelSize(R.dimen.base_spacing_half) else 0
            }
        }

        // Through also, each property takes the loader that is now filling its logo, so that
        // loader can be cancelled later.
        homeTeamLoader = viewModel.homeTeamLogoLoader.also { it.loadInto(binding.homeTeamLogo) }
        awayTeamLoader = viewModel.awayTeamLogoLoader.also { it.loadInto(binding.awayTeamLogo) }
        binding.homeTeamName.text = viewModel.homeTeamName
        binding.awayTeamName.text = viewModel.awayTeamName
        binding.homeWinsCount.text = viewModel.homeWins.toString()
        binding.drawCount.text = viewModel.draws.toString()
        binding.awayWinsCount.text = viewModel.awayWins.toString()
        binding.homeGoals.text = viewModel.homeGoals.toString()
        binding.awayGoals.text = viewModel.awayGoals.toString()
        // The progress bar is set to GONE on every bind, since bind always writes the counts.
        binding.progressbar.isVisible = false

        // The theme's text01 colour is converted to an ARGB int and applied to all eight text
        // views, replacing any colour set in the layout.
        val textColor = theme.colors.neutrals.text01.toArgb()
        listOf(
            binding.cardTitle, binding.homeTeamName, binding.awayTeamName,
            binding.homeWinsCount, binding.drawCount, binding.awayWinsCount,
            binding.homeGoals, binding.awayGoals,
        ).forEach { it.setTextColor(textColor) }
    }
}
