/*
 * Renders one group's standings table inside a content linear layout: a header row, then a team
 * row and a divider for each team, plus a title, an optional competition label, a qualification
 * legend and a bottom link. bind stores the theme and view model first, and the row, legend, link
 * and click helpers all read those stored values. While attached to a window, the view is
 * subscribed to StandingsProvider. An update for the same group id is turned into a new view model
 * with the old config and bound again with the stored theme.
 */
package com.bradara.android.core.ui.standings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.bradara.android.core.R
import com.bradara.android.core.api.standings.model.GroupStandings
import com.bradara.android.core.component.data.GroupDataModelImpl
import com.bradara.android.core.component.data.standings.GroupStandingsViewModelImpl
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig.BottomLinkAction
import com.bradara.android.core.component.ui.card.standings.StandingsHeaderRowView
import com.bradara.android.core.component.ui.card.standings.StandingsTeamRowView
import com.bradara.android.core.component.ui.card.standings.StandingsTeamRowViewModel
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.databinding.StandingsViewBinding
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.StandingsProvider
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.android.core.ui.club.ClubDetailOpener

/**
 * View to display Standings.
 */
class StandingsView : ConstraintLayout, StandingsProvider.Listener {

    /**
     * Inflated in every constructor with this view as parent, so the layout's children sit
     * directly inside this ConstraintLayout.
     */
    private val binding: StandingsViewBinding
    /**
     * Null until bind runs. Click handlers read it when the click happens, so they use the most
     * recently bound data. onStandingsUpdated reads it to match the group id and reuse the config.
     */
    private var groupStandingsViewModel: GroupStandingsViewModel? = null
    /**
     * Set only in bind. buildRow, displayLegend and setupBottomCTA read it, so they must run after
     * bind has stored it, or the lateinit access throws.
     */
    private lateinit var currentTheme: Theme

    /**
     * Constructor
     */
    constructor(context: Context) : super(context) {
        binding = StandingsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Constructor
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = StandingsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Constructor
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = StandingsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The landscape flag is read when the header is built or rebound, not later.
     */
    private fun buildHeaderRow(isLive: Boolean): View {
        val standingsheaderRowView = StandingsHeaderRowView(context)
        standingsheaderRowView.bind(
            isLive,
            UiHelper.isLandscapeOrientation(context)
        )
        return standingsheaderRowView
    }

    private fun buildRow(
        competitionId: String,
        viewModelRow: StandingsTeamRowViewModel,
        allowTeamClick: Boolean
    ): View {
        val standingsTeamRowView = StandingsTeamRowView(context)
        standingsTeamRowView.bind(viewModelRow, currentTheme)
        // When team navigation is disabled, no listener is attached, so tapping the row does
        // nothing here.
        if (allowTeamClick) {
            standingsTeamRowView.setOnClickListener {
                trackClick()
                // The listener captures this row's own team id, so each row opens its own club
                // with the group's competition id.
                ClubDetailOpener.show(it.context, viewModelRow.teamId, competitionId)
            }
        }
        return standingsTeamRowView
    }

    private fun displayLegend(viewModel: GroupStandingsViewModel) {
        val drawableCircle = resources.getDrawable(R.drawable.lengend_circle)
        val compatLegendLine = DrawableCompat.wrap(drawableCircle)
        DrawableCompat.setTint(compatLegendLine, currentTheme.colors.brand.accent01.toArgb())
        binding.legend.setCompoundDrawablesWithIntrinsicBounds(drawableCircle, null, null, null)
        // The legend is shown only if at least one team is qualified. An empty standings list
        // hides it.
        binding.legend.visibility = if (viewModel.standings.any { it.isQualified }) VISIBLE else GONE
    }

    private fun setupBottomCTA(bottomAction: BottomLinkAction) {
        // Colour and typography are applied before the branch, so they are set even when the link
        // ends up hidden.
        binding.ctaLinkView.setColor(currentTheme.colors.brand.interaction.toArgb())
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(
            context,
            currentTheme.typography.s_150_SystemSemi
        )
        binding.ctaLinkView.getText().typeface = textViewStyle.typeFace
        binding.ctaLinkView.getText().textSize = textViewStyle.textSize

        when (bottomAction) {
            BottomLinkAction.NO_ACTION -> binding.ctaLinkView.visibility = GONE

            BottomLinkAction.ALL_STANDINGS -> {
                binding.ctaLinkView.visibility = VISIBLE
                binding.ctaLinkView.setText(context.getString(R.string.core_lib_all_standings_button))
            }

            BottomLinkAction.GROUP_DETAILS -> {
                binding.ctaLinkView.visibility = VISIBLE
                binding.ctaLinkView.setText(context.getString(R.string.core_lib_group_standings_button))
            }
        }

        // A click listener is attached only for the two actions that navigate.
        if (BottomLinkAction.NO_ACTION != bottomAction) {
            binding.ctaLinkView.setOnClickListener { v ->
                trackClick()
                // If no base activity is found for the clicked view, ALL_STANDINGS does nothing
                // through the safe call, and GROUP_DETAILS skips opening.
                val baseActivity: BaseActivity? = ContextHelper.getBaseActivity(v)

                when (bottomAction) {
                    BottomLinkAction.ALL_STANDINGS -> baseActivity?.addContentFragment(
                        AllStandingsFragmentBuilder().build()
                    )

                    BottomLinkAction.GROUP_DETAILS -> {
                        // The group fields are read from the stored view model at click time, so
                        // any rebind after this setup is reflected. If create returns null, no
                        // fragment is opened.
                        val groupDataModel = GroupDataModelImpl.create(
                            groupStandingsViewModel?.groupId,
                            groupStandingsViewModel?.groupCompetitionId,
                            groupStandingsViewModel?.roundId,
                            groupStandingsViewModel?.groupInternationalName,
                            groupStandingsViewModel?.groupDisplayName,
                            groupStandingsViewModel?.groupShortName
                        )

                        if (groupDataModel != null && baseActivity != null) {
                            val standingsDetailFragment = StandingsDetailFragmentBuilder(groupDataModel).build()
                            // The detail fragment gets the current view model directly, in
                            // addition to the group data model used to build it.
                            standingsDetailFragment.groupStandings = groupStandingsViewModel
                            baseActivity.addContentFragment(standingsDetailFragment)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setupCompetitionLabel(
        competitionLabelViewModel: CompetitionLabelViewModel?,
        theme: Theme
    ) {
        // The null case comes first so the later branches can read the model. An inactive label is
        // hidden in the same way as a missing one.
        when {
            competitionLabelViewModel == null -> binding.competitionLabel.visibility = GONE
            competitionLabelViewModel.isActive -> {
                binding.competitionLabel.visibility = VISIBLE
                // The Compose content is set again on every bind where the label is active, so it
                // picks up the latest theme and label data.
                binding.competitionLabel.setContent {
                    UefaTheme(theme) {
                        CompetitionLabel(
                            competitionLabelViewModel.competitionLogo,
                            competitionLabelViewModel.competitionName
                        )
                    }
                }
            }

            else -> binding.competitionLabel.visibility = GONE
        }
    }

    /**
     * Tracks click interactions.
     */
    private fun trackClick() {
        // Only the round id is given to the factory. If the factory returns null, the click is not
        // tracked.
        CardTrackingModelFactory.forGroupStandings(
            groupStandingsViewModel?.roundId,
            null
        )?.also {
            CardTracker.trackCardClick(context, it)
        }
    }

    /**
     * Bind the viewmodel data to the view.
     *
     * @param viewModel the based data to bind.
     */
    fun bind(viewModel: GroupStandingsViewModel, theme: Theme) {
        this.currentTheme = theme
        this.groupStandingsViewModel = viewModel

        val config = viewModel.config

        // The theme is applied on every bind, so binding again with a new theme restyles the whole
        // card.
        binding.root.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        val textViewStyleTitle =
            TextViewStyle.fromTextStyleAsSystem(context, theme.typography.l_110_SystemSemi)
        binding.title.typeface = textViewStyleTitle.typeFace
        binding.title.textSize = textViewStyleTitle.textSize
        binding.title.text = viewModel.groupDisplayName

        setupCompetitionLabel(viewModel.config.competitionLabelViewModel, theme)

        // The layout is only cleared and rebuilt when the child count differs from
        // one header plus a row and a divider per team; else the header is rebound and the rows replaced.
        if (binding.contentLinearLayout.childCount == 1 + 2 * viewModel.standings.size) {
            (binding.contentLinearLayout.getChildAt(0) as StandingsHeaderRowView).bind(viewModel.isLive, UiHelper.isLandscapeOrientation(context))
            // For example, with 3 teams the layout has 7 children: the header at 0, rows at 1, 3
            // and 5, and dividers at 2, 4 and 6. Each row slot 1 + 2i is replaced and the dividers
            // stay in place.
            for (i in viewModel.standings.indices) {
                val rowIndex = 1 + 2 * i
                // Removing and then adding at the same index keeps every later child at its
                // position, so the index formula stays valid on the next pass.
                binding.contentLinearLayout.removeViewAt(rowIndex)
                binding.contentLinearLayout.addView(
                    buildRow(
                        viewModel.groupCompetitionId,
                        viewModel.standings[i],
                        config.enableTeamClickNavigation
                    ),
                    rowIndex
                )
            }
        } else {
            // This branch handles the first bind, when there are no children, and any bind where
            // the team count has changed.
            binding.contentLinearLayout.removeAllViews()

            val standingsHeaderRowView =
                buildHeaderRow(isLive = viewModel.isLive)
            binding.contentLinearLayout.addView(standingsHeaderRowView)

            viewModel.standings.forEach {
                val standingsTeamRowView = buildRow(
                    viewModel.groupCompetitionId,
                    it,
                    config.enableTeamClickNavigation
                )
                binding.contentLinearLayout.addView(standingsTeamRowView)
                // The divider is inflated without attaching, so addView adds it exactly once,
                // using the layout params from the parent.
                binding.contentLinearLayout.addView(
                    LayoutInflater.from(context)
                        .inflate(R.layout.standings_divider, binding.contentLinearLayout, false)
                )
            }
        }

        // These run after the rows and depend on currentTheme, which was stored at the start of
        // bind.
        displayLegend(viewModel)
        setupBottomCTA(config.bottomLinkAction)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribing here and unsubscribing in onDetachedFromWindow keeps the provider from
        // calling into a view that is no longer on screen.
        StandingsProvider.with(context).subscribe(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StandingsProvider.with(context).unsubscribe(this)
    }

    override fun onStandingsUpdated(standings: GroupStandings?) {
        val config = groupStandingsViewModel?.config
        // Updates are ignored before the first bind, because config is null then, and whenever the
        // provider sends null.
        if (standings != null && config != null) {
            // Only updates for the bound group are applied. Other groups' standings reach this
            // listener and are skipped.
            if (groupStandingsViewModel?.groupId == standings.group.id) {
                // If create returns null, the view keeps its current content. Otherwise it
                // rebinds, which reuses row slots when the team count is unchanged.
                GroupStandingsViewModelImpl.create(
                    standings,
                    config
                )?.also { bind(it, currentTheme) }
            }
        }
    }
}
