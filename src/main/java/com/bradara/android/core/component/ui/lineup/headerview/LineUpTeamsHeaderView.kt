/*
 * Renders the two-team lineup header, with each side's logo, team name and coach line colored from
 * the given Theme. bind stores the view model's logo loaders, starts loading into the logo views,
 * and sets texts and visibility. It then attaches each side's action to that side's views. unbind
 * detaches the listeners and clears the logos through the stored loaders, which are skipped while
 * still null.
 */
package com.bradara.android.core.component.ui.lineup.headerview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.lineup.viewmodel.LineUpTeamsHeaderViewModelImpl
import com.bradara.android.core.component.ui.databinding.LineupTeamsHeaderViewBinding
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.core.panenka.compose.Theme

/**
 * [ConstraintLayout]-based view for rendering line up header including team logo, name and coach name.
 */
class LineUpTeamsHeaderView : ConstraintLayout {
    /**
     * Inflated with this view as parent, so the header's child views live inside this
     * ConstraintLayout.
     */
    private val binding: LineupTeamsHeaderViewBinding =
        LineupTeamsHeaderViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept from bind so unbind clears the logo with the loader that filled it; null before the
     * first bind.
     */
    private var homeLogoLoader: ImageLoader? = null
    private var awayLogoLoader: ImageLoader? = null

    /**
     * Each side's logo, name and coach views, so a tap on any of them runs that side's action.
     */
    private val homeViews: List<View>
    private val awayViews: List<View>

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    init {
        with(binding) {
            homeViews = listOf(homeTeamLogo, homeTeamName, homeTeamCoach)
            awayViews = listOf(awayTeamLogo, awayTeamName, awayTeamCoach)
        }
    }

    fun bind(
        viewModel: LineUpTeamsHeaderViewModelImpl,
        theme: Theme,
    ) {
        with(viewModel) {
            with(binding) {
                // Replaced on every bind, so unbind works with the loaders of the latest view
                // model.
                homeLogoLoader = viewModel.homeLogoLoader()
                awayLogoLoader = viewModel.awayLogoLoader()
                homeLogoLoader?.showPlaceholder(homeTeamLogo)
                awayLogoLoader?.showPlaceholder(awayTeamLogo)

                // Names and coach lines all use the theme's primary neutral color, converted to an
                // ARGB int for the TextViews.
                val colors = theme.colors
                homeTeamName.text = viewModel.homeTeamName()
                homeTeamName.setTextColor(colors.neutrals.primary.toArgb())
                awayTeamName.text = viewModel.awayTeamName()
                awayTeamName.setTextColor(colors.neutrals.primary.toArgb())
                homeTeamCoach.setTextColor(colors.neutrals.primary.toArgb())
                awayTeamCoach.setTextColor(colors.neutrals.primary.toArgb())
                // Each coach line is shown only when the header is not compact and its name is
                // non-null and non-empty; otherwise it is GONE and takes no space.
                if (!compact) {
                    val homeCoach = viewModel.homeCoachName()
                    if (!homeCoach.isNullOrEmpty()) {
                        homeTeamCoach.text = homeCoach
                        homeTeamCoach.visibility = View.VISIBLE
                    } else {
                        homeTeamCoach.visibility = View.GONE
                    }
                    val awayCoach = viewModel.awayCoachName()
                    if (!awayCoach.isNullOrEmpty()) {
                        awayTeamCoach.text = awayCoach
                        awayTeamCoach.visibility = View.VISIBLE
                    } else {
                        awayTeamCoach.visibility = View.GONE
                    }
                } else {
                    homeTeamCoach.visibility = View.GONE
                    awayTeamCoach.visibility = View.GONE
                }
            }
            // The action getter is called once per view inside forEach, so each of the three views
            // gets the listener from its own call.
            homeViews.forEach { it.setOnClickListener(homeTeamAction()) }
            awayViews.forEach { it.setOnClickListener(awayTeamAction()) }
        }
    }

    fun unbind() {
        homeViews.forEach { it.setOnClickListener(null) }
        awayViews.forEach { it.setOnClickListener(null) }
        homeLogoLoader?.clear(binding.homeTeamLogo)
        awayLogoLoader?.clear(binding.awayTeamLogo)
    }
}
