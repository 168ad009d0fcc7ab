/*
 * Shows a draw as a card: it inflates the card_draw layout, binds its child views, and fills them
 * from a DrawWrapper with an optional competition label. Callers go through displayDrawWrapper. It
 * stores the theme and resources first, then hides the spinner, shows and themes the inner
 * DrawCardView, and sets up the tap that opens the draw detail. Last, it shows or hides the label.
 */
package com.bradara.android.core.ui.draw.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import butterknife.BindView
import butterknife.ButterKnife
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.component.ui.card.CompetitionLabelViewModel
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModel
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.theme.compose.UefaTheme
import com.bradara.android.core.ui.draw.detail.DrawDetailOpener

class DrawCompoundView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null) : RelativeLayout(context, attributeSet) {

    @BindView(R2.id.progress_spinner)
    lateinit var progressBar: ProgressBar

    @BindView(R2.id.cardView)
    lateinit var cardView: CardView

    @BindView(R2.id.drawView)
    lateinit var drawCardView: DrawCardView

    @BindView(R2.id.competition_logo_compose_container)
    lateinit var competitionLabelComposeContainer: ComposeView

    /**
     * Both are set only in displayDrawWrapper; displayDrawWithoutResults reads them, so it must
     * not run before they are assigned or it throws UninitializedPropertyAccessException.
     */
    private lateinit var theme: Theme
    private lateinit var uiResources: CoreUiResources

    init {
        inflate(context, R.layout.card_draw, this)
        // Binding must come after inflate, because the @BindView fields are looked up among the
        // children that inflate just added.
        ButterKnife.bind(this)
    }

    private fun displayDrawWithoutResults(drawWrapper: DrawWrapper) {
        progressBar.visibility = View.GONE
        drawCardView.visibility = View.VISIBLE
        drawCardView.run {
            setTheme(theme, uiResources)
            displayDrawWrapper(drawWrapper, theme)
        }

        // The detail opener is installed either way. A click-tracking callback is added only when
        // the factory returns a tracking model for this draw's id and event status.
        getCardTrackModel(drawWrapper)?.let { cardTrackModel ->
            DrawDetailOpener.handleOpening(this, drawWrapper) {
                CardTracker.trackCardClick(it.context, cardTrackModel)
            }
        } ?: DrawDetailOpener.handleOpening(this, drawWrapper)
    }

    private fun getCardTrackModel(drawWrapper: DrawWrapper): CardTrackingModel? {
        return CardTrackingModelFactory.forDraw(drawWrapper.id, drawWrapper.eventStatus)
    }

    private fun resetViews() {
        drawCardView.visibility = View.GONE
        setOnClickListener(null)
    }

    private fun setupCompetitionLabel(
        viewModel: CompetitionLabelViewModel?,
        theme: Theme,
    ) {
        // The label appears only for a non-null, active view model. A null or inactive one hides
        // the container and leaves any earlier Compose content in place, unseen.
        viewModel?.let {
            if(it.isActive){
                competitionLabelComposeContainer.visibility = View.VISIBLE
                competitionLabelComposeContainer.setContent {
                    UefaTheme(theme) {
                        CompetitionLabel(
                            competitionLogo = it.competitionLogo,
                            competitionName = it.competitionName
                        )
                    }
                }
            } else {
                competitionLabelComposeContainer.visibility = View.GONE
            }
        } ?: run { competitionLabelComposeContainer.visibility = View.GONE }
    }

    fun displayDrawWrapper(
        drawWrapper: DrawWrapper,
        theme: Theme, uiResources: CoreUiResources,
        competitionLabelViewModel: CompetitionLabelViewModel?
    ) {
        // Assigned before displayDrawWithoutResults, which passes theme and uiResources on to the
        // DrawCardView.
        this.theme = theme
        this.uiResources = uiResources
        displayDrawWithoutResults(drawWrapper)
        setupCompetitionLabel(competitionLabelViewModel, theme)
    }
}
