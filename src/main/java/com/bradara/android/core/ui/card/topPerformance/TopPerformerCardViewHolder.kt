/*
 * Binds a feed card that shows a horizontal carousel of top players or top clubs, with a title, an
 * optional "show more" link and an optional competition label. The create method inflates the
 * layout. displayForCompetition sets up the label and, when the teaser carries a top-performer
 * view model, looks up the competition id and calls display. display styles the card from the
 * Theme, sets the title and link, attaches a fresh adapter and adds a swipe-tracking scroll
 * listener. onViewRecycled removes those listeners and the adapter, so repeated binds of a reused
 * holder do not stack listeners.
 */
package com.bradara.android.core.ui.card.topPerformance

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.CompetitionPhaseModel
import com.bradara.android.core.component.ui.buttons.CTALinkView
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.helper.CompetitionHelper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.GenericSwipeTrackingListener
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.rest.model.TopPerformerTeaser
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel.CardType
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewHolder
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerRecyclerAdapter

/**
 * The constructor is private, so holders are built only through create in the companion object.
 */
class TopPerformerCardViewHolder private constructor(itemView: View) : FeedItemTeaserCardViewHolder(itemView) {

    @BindView(R2.id.topPerformerList)
    lateinit var recyclerView: RecyclerView
    @BindView(R2.id.title)
    lateinit var titleTextView: TextView
    @BindView(R2.id.cta_link_view)
    lateinit var ctaLinkView: CTALinkView
    @BindView(R2.id.mainContainer)
    lateinit var cardContainer: ConstraintLayout
    @BindView(R2.id.competition_label)
    lateinit var competitionLabel: ComposeView

    /**
     * Receives the tapped view, the card type and competition phase from the view model, and the
     * competition id that display was given.
     */
    interface ShowMoreCTAClickListener {
        fun onShowMoreCTAClick(view: View, cardType: CardType, competitionPhase: CompetitionPhaseModel?, competitionId: String)
    }

    /**
     * A null listener hides the link entirely. Otherwise every tap forwards to the listener. A
     * click event is logged first, but only when a screen name exists and the type is PLAYER or
     * CLUB; other types forward without logging.
     */
    private fun displayCTAIfNeeded(showMoreCTAClickListener: ShowMoreCTAClickListener?, trackingScreenName: String?,
                                   viewModel: TopPerformerCardViewModel?,
                                   competitionId: String) {
        if (showMoreCTAClickListener != null) {
            ctaLinkView.visibility = View.VISIBLE
            ctaLinkView.setOnClickListener { view ->
                if (trackingScreenName != null) {
                    if (CardType.PLAYER == viewModel!!.cardType) {
                        GlobalTrackerHelper.logClickEvent("Show more player stats", "stats", trackingScreenName)
                    } else if (CardType.CLUB == viewModel!!.cardType) {
                        GlobalTrackerHelper.logClickEvent("Show more team stats", "stats", trackingScreenName)
                    }
                }
                showMoreCTAClickListener.onShowMoreCTAClick(view, viewModel!!.cardType!!, viewModel.competitionPhase, competitionId)
            }
        } else {
            ctaLinkView.visibility = View.GONE
        }
    }

    /**
     * Only PLAYER and CLUB get a title string. Any other type hides the title view, and this
     * method never sets it back to visible.
     */
    private fun displayCardTitle(cardType: CardType) {
        when (cardType) {
            CardType.PLAYER -> titleTextView.setText(R.string.core_lib_statistics_card_title_top_performing_players)
            CardType.CLUB -> titleTextView.setText(R.string.core_lib_statistics_card_title_top_performing_clubs)
            else -> titleTextView.visibility = View.GONE
        }
    }

    /**
     * Builds a new rounded background on each bind. The corner radius comes from the xs2 spacing
     * and the fill from the elevation01 colour.
     */
    private fun setCardViewStyle(theme: Theme) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = UiHelper.dpToPx(theme.sizes.spacing.xs2)
        gradientDrawable.color = ColorStateList.valueOf(theme.colors.elevation.elevation01.toArgb())
        cardContainer.background = gradientDrawable

        // Both values read the same m spacing. toInt drops any fractional pixel.
        val cardSpacingSides = UiHelper.dpToPx(theme.sizes.spacing.m).toInt()
        val cardSpacingTopAndBottom = UiHelper.dpToPx(theme.sizes.spacing.m).toInt()
        val layoutParams = itemView.layoutParams
        // Margins change only when the parent supplies margin-capable params. The bottom margin is
        // left as it was.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.topMargin = cardSpacingTopAndBottom
            layoutParams.leftMargin = cardSpacingSides
            layoutParams.rightMargin = cardSpacingSides
        }
    }

    /**
     * Applies the brand interaction colour and the s_110 system-semi typeface and size to the
     * link's text.
     */
    private fun setCtaLinkViewStyle(theme: Theme) {
        ctaLinkView.setColor(theme.colors.brand.interaction.toArgb())
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.s_110_SystemSemi)
        ctaLinkView.getText().typeface = textViewStyle.typeFace
        ctaLinkView.getText().textSize = textViewStyle.textSize
    }

    /**
     * With no screen name, or a type other than PLAYER or CLUB, the title stays empty and no
     * listener is added.
     */
    private fun setRecyclerSwipeTrack(trackingScreenName: String?, cardType: CardType) {
        if (trackingScreenName != null) {
            var trackingTitle = ""
            if (CardType.PLAYER == cardType) {
                trackingTitle = "Swipe carousel - Top Performing Players"
            } else if (CardType.CLUB == cardType) {
                trackingTitle = "Swipe carousel - Top Performing Teams"
            }
            if (!TextUtils.isEmpty(trackingTitle)) {
                // A listener is added on every bind. onViewRecycled clears them, so each bound
                // card keeps one.
                recyclerView.addOnScrollListener(GenericSwipeTrackingListener.getRecyclerOnScrollListener(trackingScreenName, trackingTitle, "stats")!!)
            }
        }
    }

    /**
     * Title typeface and size come from the l_110 system-semi style, and its colour from the
     * text01 neutral.
     */
    private fun setTitleStyle(theme: Theme) {
        val textViewStyle = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.l_110_SystemSemi)
        titleTextView.typeface = textViewStyle.typeFace
        titleTextView.textSize = textViewStyle.textSize
        titleTextView.setTextColor(theme.colors.neutrals.text01.toArgb())
    }

    /**
     * The label shows only for a non-null, active view model. Null and inactive both hide it. The
     * Compose content is wrapped in UefaTheme so it uses the same Theme as the rest of the card.
     */
    private fun setupCompetitionLabel(competitionLabelViewModel: CompetitionLabelViewModel?, theme: Theme) {
        if (competitionLabelViewModel == null) {
            competitionLabel.visibility = View.GONE
        } else if(competitionLabelViewModel.isActive) {
            competitionLabel.visibility = View.VISIBLE
            competitionLabel.setContent {
                UefaTheme(theme) {
                    CompetitionLabel(
                        competitionLogo = competitionLabelViewModel.competitionLogo,
                        competitionName = competitionLabelViewModel.competitionName
                    )
                }
            }
        } else {
            competitionLabel.visibility = View.GONE
        }
    }

    /**
     * Runs before super so the RecyclerView drops this bind's scroll listeners and adapter before
     * the holder is reused.
     */
    override fun onViewRecycled() {
        recyclerView.clearOnScrollListeners()
        recyclerView.adapter = null
        super.onViewRecycled()
    }

    /**
     * Left empty. This card is bound through displayForCompetition or display instead.
     */
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
    }

    /**
     * Styling runs before content. A new LinearLayoutManager and a new adapter are created on
     * every call, and the swipe listener is attached last, once the adapter is in place.
     */
    fun display(viewModel: TopPerformerCardViewModel,
                showMoreCTAClickListener: ShowMoreCTAClickListener?,
                itemClickListener: TopPerformerItemViewHolder.OnTopPerformerClickListener?,
                competitionId: String,
                theme: Theme
    ) {
        setCardViewStyle(theme)
        setTitleStyle(theme)
        setCtaLinkViewStyle(theme)
        displayCardTitle(viewModel.cardType)
        displayCTAIfNeeded(showMoreCTAClickListener, viewModel.trackingScreenName, viewModel, competitionId)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = TopPerformerRecyclerAdapter(viewModel.statistics, itemClickListener, competitionId, theme)
        setRecyclerSwipeTrack(viewModel.trackingScreenName, viewModel.cardType)
    }

    /**
     * The competition label is set even when the teaser is not a TopPerformerTeaser. In that case
     * nothing else on the card is updated.
     */
    fun displayForCompetition(feedItemTeaser: FeedItemTeaser, theme: Theme, competitionLabelViewModel: CompetitionLabelViewModel?) {
        setupCompetitionLabel(competitionLabelViewModel, theme)
        if (feedItemTeaser.teaser is TopPerformerTeaser) {
            val topPerformerTeaser = feedItemTeaser.teaser as TopPerformerTeaser
            // Resolves the competition from the configured supported list by the teaser's
            // relevancy code. Its competitionId is what display and the adapter receive.
            val competitionName = CompetitionHelper.getCompetitionByRelevancyCompetitionCode(UefaCoreConfiguration.get().supportedCompetitionList, feedItemTeaser.relevancyCompetitionCode)
            // Without a view model, display is skipped and the card keeps whatever it showed
            // before.
            if (topPerformerTeaser.topPerformerViewModel != null) {
                display(
                    topPerformerTeaser.topPerformerViewModel!!,
                    topPerformerTeaser.ctaClickListener,
                    topPerformerTeaser.itemClickListener,
                    competitionName.competitionId,
                    theme
                )
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the item view
         * itself.
         */
        fun create(parent: ViewGroup): TopPerformerCardViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_top_performers, parent, false)
            return TopPerformerCardViewHolder(view)
        }
    }

}
