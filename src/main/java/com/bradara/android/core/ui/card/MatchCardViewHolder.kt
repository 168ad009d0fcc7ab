/*
 * Binds one match to a feed card that shows a match view, a detail link, an optional competition
 * label and an optional strip of mini cards built from subcards. Every public display method ends
 * in the private four-argument displayMatchWrapper, which styles the card, stores the wrapper,
 * theme, configuration and competition theme, and then draws the match. That stored state is read
 * later by onMatchUpdated, which redraws when a registered observable pushes a newer wrapper, and
 * by the click listener, which tracks clicks. A display method must run before any update or click
 * arrives, because both read the stored state with non-null assertions.
 */
package com.bradara.android.core.ui.card

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindDimen
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.buttons.CTALinkView
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModel
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable
import com.bradara.android.core.ui.allmatches.MatchUpdateObserver
import com.bradara.android.core.ui.card.matchgroup.MatchGroupMiniCardModelBuilder
import com.bradara.android.core.ui.card.matchgroup.adapter.MatchGroupMiniCardRecyclerAdapter
import com.bradara.android.core.ui.view.match.MatchView
import com.bradara.android.core.ui.view.match.MatchViewTheme
import com.bradara.android.core.util.itemdecoration.HorizontalSpaceItemDecoration

class MatchCardViewHolder private constructor(
    view: View,
    private val matchUpdateObservable: MatchUpdateObservable?,
) : FeedItemTeaserCardViewHolder(view), MatchUpdateObserver {

    private constructor(view: View) : this(view, null)

    companion object {
        // Inflates card_match without attaching it to the parent, with no observable, so live
        // match updates are never received.
        @JvmStatic
        fun create(parent: ViewGroup): MatchCardViewHolder =
            MatchCardViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.card_match,
                    parent,
                    false
                ),
                null
            )

        @JvmStatic
        fun createForCardView(cardView: View) = MatchCardViewHolder(cardView, null)

        // Same inflation, but the observable lets the holder register for updates on each display.
        @JvmStatic
        fun create(
            parent: ViewGroup,
            matchUpdateObservable: MatchUpdateObservable,
        ): MatchCardViewHolder =
            MatchCardViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.card_match,
                    parent,
                    false
                ),
                matchUpdateObservable
            )
    }

    /**
     * The fields below are bound to views and a dimension by the ButterKnife annotations.
     */
    @BindView(R.id.match_view)
    lateinit var matchView: MatchView

    @BindView(R.id.cta_match_detail)
    lateinit var ctaMatchDetail: CTALinkView

    @BindView(R.id.minicards_container)
    lateinit var miniCardsContainer: ViewGroup

    @BindView(R.id.minicards_recycler)
    lateinit var miniCardsRecyclerView: RecyclerView

    @BindView(R.id.competition_label_view)
    lateinit var competitionLabel: ComposeView

    @BindDimen(R.dimen.match_group_minicard_horizontal_spacing)
    @JvmField
    var miniCardHorizontalSpacing = 0

    /**
     * Teasers that feed the mini card strip, set only by the subcards overload of
     * displayMatchWrapper and read by the private display and by click tracking.
     */
    private var subcards: List<FeedItemTeaser>? = null

    private var matchWrapper: MatchWrapper? = null

    private var theme: MatchViewTheme? = null

    private var competitionUiTheme: CompetitionTheme? = null

    private var matchCardConfiguration: MatchCardConfiguration? = null

    /**
     * Asks the factory for an open-detail model from the match id and the two international team
     * names. The track flag is true only when stored subcards exist and are non-empty, so a plain
     * match card passes false.
     */
    private fun buildCardTrackModel(matchWrapper: MatchWrapper): CardTrackingModel? {
        val shouldTrack = !subcards.isNullOrEmpty()
        return CardTrackingModelFactory.forMatchOpenDetail(
            matchWrapper.id,
            matchWrapper.homeTeam.internationalName,
            matchWrapper.awayTeam.internationalName,
            shouldTrack
        )
    }

    private fun displaySubcardsIfAny(listSubCardsViewModel: List<Any>, theme: Theme) {
        if (listSubCardsViewModel.isEmpty()) {
            miniCardsContainer.visibility = View.GONE
        } else {
            miniCardsContainer.visibility = View.VISIBLE
            // A recycled holder binds many times, and this check keeps the spacing decoration from
            // being added again on each bind.
            if (miniCardsRecyclerView.itemDecorationCount == 0) {
                miniCardsRecyclerView.addItemDecoration(
                    HorizontalSpaceItemDecoration(miniCardHorizontalSpacing)
                )
            }
            // A new adapter is created on every bind so the mini cards pick up the current theme.
            val recyclerAdapter = MatchGroupMiniCardRecyclerAdapter(theme)
            miniCardsRecyclerView.adapter = recyclerAdapter
            recyclerAdapter.items = listSubCardsViewModel
            // Reads the stored matchWrapper, which the private display assigns before calling this
            // method.
            UefaCoreConfiguration.get().matchDetailOpener.handleMatchDetailOpening(
                ctaMatchDetail, matchWrapper, true
            )
        }
    }

    private fun setCardViewStyle(theme: Theme) {
        val cornerRadius = GradientDrawable()
        // Corner radius is the theme's xs2 spacing converted from dp to px, and the fill is the
        // elevation01 color.
        cornerRadius.cornerRadius = UiHelper.dpToPx(theme.sizes.spacing.xs2.value)
        cornerRadius.setColor(ColorStateList.valueOf(theme.colors.elevation.elevation01.toArgb()))

        itemView.background = cornerRadius

        // The first margin comes from the m spacing and the second from the xs spacing, both
        // converted to whole pixels.
        setMargins(
            UiHelper.dpToPx(theme.sizes.spacing.m.value).toInt(),
            UiHelper.dpToPx(theme.sizes.spacing.xs.value).toInt()
        )
    }

    private fun setCtaLinkViewStyle(theme: Theme) {
        ctaMatchDetail.setColor(theme.colors.brand.interaction.toArgb())
        // The CTA text takes its typeface and size from the s_110 system semibold style, resolved
        // against this context.
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(
            context,
            theme.typography.s_110_SystemSemi
        )
        ctaMatchDetail.getText().typeface = textViewStyle.typeFace
        ctaMatchDetail.getText().textSize = textViewStyle.textSize
    }

    private fun setupCompetitionLabel(
        competitionLabelViewModel: CompetitionLabelViewModel?, theme: Theme,
    ) {
        // The label is hidden when there is no view model or it is inactive. Otherwise the Compose
        // content is set again inside UefaTheme, so the logo and name follow the current theme.
        when (competitionLabelViewModel) {
            null -> competitionLabel.visibility = View.GONE
            else -> if (competitionLabelViewModel.isActive) {
                competitionLabel.visibility = View.VISIBLE
                competitionLabel.setContent {
                    UefaTheme(theme) {
                        CompetitionLabel(
                            competitionLabelViewModel.competitionLogo,
                            competitionLabelViewModel.competitionName
                        )
                    }
                }
            } else {
                competitionLabel.visibility = View.GONE
            }
        }
    }

    private fun setupMatchCardClick(wrapper: MatchWrapper) {
        // The listener reads the stored matchWrapper when the click happens, not the wrapper
        // parameter, so it tracks the latest wrapper pushed through onMatchUpdated. It tracks a
        // click only when the factory returns a model.
        val listener = View.OnClickListener { v ->
            buildCardTrackModel(matchWrapper!!)?.let {
                CardTracker.trackCardClick(
                    v.context,
                    it
                )
            }
        }
        // The same listener and wrapper are attached to both the match view and the mini card
        // container, so a tap on either opens the match detail.
        UefaCoreConfiguration.get().matchDetailOpener.handleMatchDetailOpening(
            matchView, wrapper, listener, true
        )
        UefaCoreConfiguration.get().matchDetailOpener.handleMatchDetailOpening(
            miniCardsContainer, wrapper, listener, true
        )
    }

    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        // not used
    }

    /**
     * A null wrapper draws nothing. Otherwise the match is drawn with no MatchViewTheme and a
     * MEDIUM season configuration, and any stored subcards are left as they are.
     */
    fun displayMatchWrapper(wrapper: MatchWrapper?, competitionTheme: CompetitionTheme) {
        wrapper?.let {
            displayMatchWrapper(
                it,
                null,
                MatchCardConfiguration.createSeasonConfig(MatchCardSize.MEDIUM),
                competitionTheme
            )
        }
    }

    /**
     * Null updates are ignored. A non-null update replaces the stored wrapper and redraws only the
     * match view with the stored theme, configuration and competition theme, so a display call
     * must come first.
     */
    override fun onMatchUpdated(updatedMatchWrapper: MatchWrapper?) {
        updatedMatchWrapper?.let {
            matchWrapper = it
            matchView.displayMatchWrapper(it, theme, matchCardConfiguration!!, competitionUiTheme!!)
        }
    }

    /**
     * The card size defaults to MEDIUM and becomes a season configuration, while the caller's
     * MatchViewTheme is passed through.
     */
    fun displayMatchWrapper(
        wrapper: MatchWrapper,
        theme: MatchViewTheme?,
        competitionTheme: CompetitionTheme,
        matchCardSize: MatchCardSize = MatchCardSize.MEDIUM,
    ) {
        displayMatchWrapper(
            wrapper,
            theme,
            MatchCardConfiguration.createSeasonConfig(matchCardSize),
            competitionTheme
        )
    }

    fun displayMatchWrapper(
        wrapper: MatchWrapper,
        subcards: List<FeedItemTeaser>?,
        competitionTheme: CompetitionTheme,
        competitionLabelViewModel: CompetitionLabelViewModel,
        matchCardSize: MatchCardSize = MatchCardSize.MEDIUM,
    ) {
        // Stored before the private display runs, because that method builds the mini cards from
        // this field.
        this.subcards = subcards
        // The label is styled with the competition theme's Compose theme before the match is
        // drawn.
        setupCompetitionLabel(competitionLabelViewModel, competitionTheme.theme)
        displayMatchWrapper(
            wrapper,
            null,
            MatchCardConfiguration.createSeasonConfig(matchCardSize),
            competitionTheme
        )
    }

    /**
     * Applies the card and CTA styles and then stores the state that updates and clicks depend on.
     * It registers for updates on wrapper.id, but only when an observable was given. The match is
     * then drawn with or without mini cards.
     */
    private fun displayMatchWrapper(
        wrapper: MatchWrapper,
        theme: MatchViewTheme?,
        matchCardConfiguration: MatchCardConfiguration,
        uiTheme: CompetitionTheme,
    ) {
        setCardViewStyle(uiTheme.theme)
        setCtaLinkViewStyle(uiTheme.theme)
        matchWrapper = wrapper
        this.theme = theme
        this.matchCardConfiguration = matchCardConfiguration
        this.competitionUiTheme = uiTheme

        matchUpdateObservable?.addMatchObserver(this, wrapper.id)
        // A null subcard list skips the builder entirely. Otherwise the builder receives the
        // just-stored wrapper, the teasers, the show-all-subcards preference and the competition
        // theme.
        val listMiniCardViewModel = subcards?.let { subCards ->
            val isPrecheckForSubcardsEnabled =
                Preferences.getInstance().showAllSubcardsForMatchGrouping
            MatchGroupMiniCardModelBuilder.buildListMiniCardViewModelList(
                context,
                matchWrapper!!,
                subCards,
                isPrecheckForSubcardsEnabled,
                uiTheme
            )
        }

        if (listMiniCardViewModel != null) {
            // When mini cards are shown, the match view switches to the DEFAULT size. Only the
            // historical and goal-scorer flags are carried over from the caller. An empty result keeps the
            // caller's configuration unchanged.
            val config = when {
                listMiniCardViewModel.isNotEmpty() -> MatchCardConfiguration(
                    isHistoricalMatch = matchCardConfiguration.isHistoricalMatch,
                    showGoalScorers = matchCardConfiguration.showGoalScorers,
                    matchCardSize = MatchCardSize.DEFAULT
                )
                else -> matchCardConfiguration
            }
            // For example, if two teasers yield two models, the strip shows them and the match
            // view is drawn at DEFAULT size. If the builder returns an empty list, the strip is
            // hidden and the caller's size, such as MEDIUM, is kept.
            displaySubcardsIfAny(listMiniCardViewModel, uiTheme.theme)
            matchView.displayMatchWrapper(
                wrapper,
                theme,
                config,
                uiTheme
            )
        } else {
            // Without subcards the strip is hidden so a recycled holder shows no mini cards from
            // an earlier bind.
            miniCardsContainer.visibility = View.GONE
            matchView.displayMatchWrapper(wrapper, theme, matchCardConfiguration, uiTheme)
        }

        // Click handling runs last so the listener reads the wrapper that was just stored.
        setupMatchCardClick(wrapper)
    }

}
