/*
 * Shows a form guide card comparing the recent matches of a home and an away team. Each team
 * appears as a compact row of results that can open into a fuller table. create inflates the
 * layout and resolves each child view by id, failing fast on a missing one; init then colours the
 * texts, arrows and background once per holder. bind applies the card config, loads both logos,
 * sets the names and runs bindTeamMatches for each side. That method wires the tap toggles, sets
 * the starting state and fills each compact view with its expanded partner, reporting every toggle
 * to CardTracker through an OnMatchFormGuideTrackingClickListener.
 */
package com.bradara.android.core.ui.card

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import com.bradara.android.core.databinding.CardFormguideBinding
import com.bradara.android.core.ui.view.FormGuideMatchViewHolder
import com.bradara.android.core.util.Animator
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.uel.R
import timber.log.Timber

class FormGuideCardViewHolder(
    val binding: CardFormguideBinding,
    theme: Theme
) : FeedItemTeaserCardViewHolder(binding.root) {

    /**
     * These hold the loaders made by the latest bind, one per side, and are replaced on every
     * bind.
     */
    var homeTeamLoader: TeamLogoLoader? = null
    var awayTeamLoader: TeamLogoLoader? = null

    /**
     * Texts and arrow tints take a fixed colour resource, while only the background follows the
     * theme's card colour; both are applied once here, not on each bind.
     */
    init {
        ContextCompat.getColor(context, R.color.match_dark_theme_color).let {
            binding.title.setTextColor(it)
            binding.homeTeamName.setTextColor(it)
            binding.awayTeamName.setTextColor(it)

            ImageViewCompat.setImageTintList(binding.homeTeamArrow, ColorStateList.valueOf(it))
            ImageViewCompat.setImageTintList(binding.awayTeamArrow, ColorStateList.valueOf(it))
        }

        theme.colors.card.background.toArgb().let {
            binding.backgroundContainer.setBackgroundColor(it)
        }
    }

    fun bind(matchFormGuideModel: MatchFormGuideModel) {
        val formGuideModel = matchFormGuideModel.config
        if (formGuideModel.showCardTitle) {
            binding.title.visibility = View.VISIBLE
        } else {
            binding.title.visibility = View.GONE
        }

        // Margins change only when the item view already has MarginLayoutParams; otherwise they
        // stay as they are. Both branches set the vertical margins, so a recycled holder never
        // keeps the previous card's, and reassigning the params makes the view lay out again.
        val marginLayoutParams = itemView.layoutParams
        if (marginLayoutParams is ViewGroup.MarginLayoutParams) {
            if (formGuideModel.addTopBottomMargin) {
                val margin = context.resources.getDimensionPixelSize(R.dimen.card_half_margin)
                marginLayoutParams.apply {
                    bottomMargin = margin
                    topMargin = margin
                }
            } else {
                marginLayoutParams.apply {
                    bottomMargin = 0
                    topMargin = 0
                }
            }

            itemView.layoutParams = marginLayoutParams
        }

        val homeTeamModel = matchFormGuideModel.homeTeam
        // Only the flag and icon are passed; the size is set to medium before load, so the logo is
        // requested at that size.
        val homeLoader = TeamLogoLoader.create(
            null, homeTeamModel.flag, homeTeamModel.icon, null, null, null, false
        )
        homeLoader.size = TeamLogoLoader.Size.MEDIUM
        homeTeamLoader = homeLoader
        TeamLogoLoader.load(homeLoader, binding.homeTeamLogo)

        val awayTeamModel = matchFormGuideModel.awayTeam
        val awayLoader = TeamLogoLoader.create(
            null, awayTeamModel.flag, awayTeamModel.icon, null, null, null, false
        )
        awayLoader.size = TeamLogoLoader.Size.MEDIUM
        awayTeamLoader = awayLoader
        TeamLogoLoader.load(awayLoader, binding.awayTeamLogo)

        binding.homeTeamName.text = homeTeamModel.teamName
        binding.awayTeamName.text = awayTeamModel.teamName

        // isExpanded is the state before the tap, so the label names the action. Expanding the
        // home row sends false and gives "home expand"; collapsing the away table sends true and
        // gives "away collapse". Missing team names become empty strings, and when the factory
        // returns no model, nothing is tracked.
        val formGuideTrackingClickListener = object : OnMatchFormGuideTrackingClickListener {
            override fun onClick(view: View, home: Boolean, isExpanded: Boolean) {
                val option = when (home) {
                    true -> {
                        if (isExpanded) "home collapse" else "home expand"
                    }
                    else -> {
                        if (isExpanded) "away collapse" else "away expand"
                    }
                }

                CardTrackingModelFactory.createFormGuideCard(
                    null,
                    matchFormGuideModel.matchId,
                    matchFormGuideModel.homeTeam.teamName.orEmpty(),
                    matchFormGuideModel.awayTeam.teamName.orEmpty(),
                    option
                )?.let {
                    CardTracker.trackItemSelect(it)
                }
            }
        }

        // allowExpandCollapse decides whether taps toggle the rows; initExpanded decides whether
        // each side starts opened.
        val isClickable = formGuideModel.allowExpandCollapse
        val shouldAnimate = formGuideModel.initExpanded

        /* Expanded form guide view is always loaded with data even if not visible. */
        animateToggleOrBind(
            true,
            formGuideTrackingClickListener,
            matchFormGuideModel.homeTeamMatches,
            binding.homeTeamRow,
            binding.formguideMatchesHome,
            binding.formguideHomeExpanded,
            binding.homeTeamArrow,
            isClickable,
            shouldAnimate
        )

        // The away side gets the same config and listener, with home set to false for the tracking
        // label.
        animateToggleOrBind(
            false,
            formGuideTrackingClickListener,
            matchFormGuideModel.awayTeamMatches,
            binding.awayTeamRow,
            binding.formguideMatchesAway,
            binding.formguideAwayExpanded,
            binding.awayTeamArrow,
            isClickable,
            shouldAnimate
        )
    }

    /**
     * Forwards every argument unchanged to bindTeamMatches; no animation or toggling happens here.
     */
    private fun animateToggleOrBind(
        home: Boolean,
        formGuideTrackingClickListener: OnMatchFormGuideTrackingClickListener,
        matches: List<FormGuideMatchModel>,
        teamRow: TableRow,
        compactMatchesContainer: ViewGroup,
        expandedMatchesContainer: ViewGroup,
        rightArrow: ImageView,
        isClickable: Boolean,
        shouldAnimate: Boolean
    ) {
        bindTeamMatches(
            home,
            formGuideTrackingClickListener,
            matches,
            teamRow,
            compactMatchesContainer,
            expandedMatchesContainer,
            rightArrow,
            isClickable,
            shouldAnimate
        )
    }

    /**
     * Opens a side: the compact row fades out over 200 ms, the expanded table expands and the
     * arrow turns to 0 degrees. A tap passes the tracking listener and reports an expand; the
     * starting state passes null, so nothing is tracked.
     */
    private fun animateToggle(
        home: Boolean,
        compactMatchesContainer: ViewGroup,
        expandedMatchesContainer: ViewGroup,
        teamRow: TableRow,
        rightArrow: ImageView,
        formGuideTrackingClickListener: OnMatchFormGuideTrackingClickListener?
    ) {
        // Animate to show the expanded matches
        Animator.fadeOutView(compactMatchesContainer, 200L)
        Animator.expandView(expandedMatchesContainer)
        Animator.rotateView(rightArrow, 0f)
        formGuideTrackingClickListener?.onClick(teamRow, home, false)
    }

    /**
     * Binds one side. The layout must pair each compact child with an expanded child, and the
     * expanded container holds one extra header first; with 5 compact children it needs 6 expanded
     * ones.
     */
    private fun bindTeamMatches(
        home: Boolean,
        formGuideTrackingClickListener: OnMatchFormGuideTrackingClickListener,
        matches: List<FormGuideMatchModel>,
        teamRow: TableRow,
        compactMatchesContainer: ViewGroup,
        expandedMatchesContainer: ViewGroup,
        rightArrow: ImageView,
        isClickable: Boolean,
        shouldAnimate: Boolean
    ) {
        val matchesCount: Int = matches.size

        val matchCountFlexibleLayout = compactMatchesContainer.childCount
        val matchCountExpandedLayout = expandedMatchesContainer.childCount - 1 // We disregard the date header in the expanded layout

        // On a mismatch the method logs and returns before any listener, state or match is set, so
        // this side keeps whatever its views showed before.
        if (matchCountFlexibleLayout != matchCountExpandedLayout) {
            Timber.e("Compact and expanded child count does not match - ABORTING!")
            return
        }

        if (isClickable) {
            rightArrow.visibility = View.VISIBLE
            teamRow.setOnClickListener {
                animateToggle(
                    home,
                    compactMatchesContainer,
                    expandedMatchesContainer,
                    teamRow,
                    rightArrow,
                    formGuideTrackingClickListener
                )
            }

            // Closing waits for the table's fade-out to end before fading the compact row in,
            // turning the arrow back to 180 degrees and reporting a collapse, so the compact row
            // appears only after the table has faded.
            expandedMatchesContainer.setOnClickListener {
                // Animate to expand compact
                Animator.fadeOutView(
                    expandedMatchesContainer,
                    200L,
                    object : Animator.AnimatorEndListener() {
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            Animator.fadeInView(compactMatchesContainer)
                            Animator.rotateView(rightArrow, 180f)
                            formGuideTrackingClickListener.onClick(teamRow, home, true)
                        }
                    }
                )
            }
        } else {
            // Without toggling, both listeners are cleared so a recycled row stops reacting, and
            // both arrows are hidden whichever side is bound; bind passes the same flag to both
            // sides, so they agree.
            teamRow.setOnClickListener(null)
            expandedMatchesContainer.setOnClickListener(null)
            binding.homeTeamArrow.visibility = View.GONE
            binding.awayTeamArrow.visibility = View.GONE
        }

        // The starting state is either opened as on a tap but untracked, or the compact row shown,
        // the table collapsed and the arrow at 180 degrees.
        if (shouldAnimate) {
            animateToggle(
                home,
                compactMatchesContainer,
                expandedMatchesContainer,
                teamRow,
                rightArrow,
                null
            )
        } else {
            Animator.fadeInView(compactMatchesContainer)
            Animator.collapseView(expandedMatchesContainer)
            Animator.rotateView(rightArrow, 180f)
        }

        // The expanded layout starts with the date header, so its match views are shifted by one
        val offset = 1

        // Each pass reads compact child i, then moves both indexes to i + 1, so expanded child i +
        // 1 pairs with it, the header at 0 is skipped and matches[i] fills the pair. With 5
        // compact children and 3 matches, pairs (0,1) to (2,3) are bound, and pairs (3,4) and
        // (4,5) are hidden.
        var compactChildIndex = 0
        var expChildIndex = 0

        while (compactChildIndex < matchCountFlexibleLayout) {
            // Every compact child must be a TextView, or this cast throws.
            val comTextView = compactMatchesContainer.getChildAt(compactChildIndex) as TextView

            // Increment by offset
            compactChildIndex += offset
            expChildIndex += offset

            val expTextView = expandedMatchesContainer.getChildAt(expChildIndex)

            val viewHolder = FormGuideMatchViewHolder(comTextView, expTextView)

            /* Don't bind empty data in views */
            if (compactChildIndex - 1 < matchesCount) {
                viewHolder.bind(matches[compactChildIndex - 1])
            } else {
                expTextView.visibility = View.GONE
                comTextView.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Inflates the card without attaching it to the parent and resolves each view by id by
         * hand, so a missing child throws with its resource name.
         */
        fun create(parent: ViewGroup, theme: Theme): FormGuideCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            val view = layoutInflater.inflate(
                R.layout.card_formguide,
                parent,
                false
            )

            // Fails on the first missing child view, naming its resource
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val awayTeamArrow = requireChild<ImageView>(R.id.away_team_arrow)
            val awayTeamLogo = requireChild<ImageView>(R.id.away_team_logo)
            val awayTeamName = requireChild<AppCompatTextView>(R.id.away_team_name)
            val awayTeamRow = requireChild<TableRow>(R.id.away_team_row)
            val backgroundContainer = requireChild<ConstraintLayout>(R.id.background_container)
            // The inflated root itself must be a CardView, or this cast throws.
            val root = view as CardView
            // The content layout is only checked for presence; the binding does not take it.
            requireChild<TableLayout>(R.id.content_layout)
            val formguideAwayExpanded = requireChild<TableLayout>(R.id.formguide_away_expanded)
            val formguideHomeExpanded = requireChild<TableLayout>(R.id.formguide_home_expanded)
            val formguideMatchesAway = requireChild<LinearLayout>(R.id.formguide_matches_away)
            val formguideMatchesHome = requireChild<LinearLayout>(R.id.formguide_matches_home)
            val homeTeamArrow = requireChild<ImageView>(R.id.home_team_arrow)
            val homeTeamLogo = requireChild<ImageView>(R.id.home_team_logo)
            val homeTeamName = requireChild<AppCompatTextView>(R.id.home_team_name)
            val homeTeamRow = requireChild<TableRow>(R.id.home_team_row)
            val title = requireChild<TextView>(R.id.title)

            // Arguments are positional and several share a type, so their order must follow
            // CardFormguideBinding's constructor; swapping two ImageViews would still compile.
            val binding = CardFormguideBinding(
                root,
                awayTeamArrow,
                awayTeamLogo,
                awayTeamName,
                awayTeamRow,
                backgroundContainer,
                formguideAwayExpanded,
                formguideHomeExpanded,
                formguideMatchesAway,
                formguideMatchesHome,
                homeTeamArrow,
                homeTeamLogo,
                homeTeamName,
                homeTeamRow,
                title
            )

            return FormGuideCardViewHolder(binding, theme)
        }
    }
}
