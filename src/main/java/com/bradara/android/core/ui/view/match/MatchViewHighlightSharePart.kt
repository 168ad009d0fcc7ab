/*
 * A card section that shows a match's broadcaster links, a highlights button and a note about
 * unavailable highlights. Its child views and colors are bound by ButterKnife after the layout is
 * inflated into this frame. resetViews clears the button and hides the broadcasters, so a reused
 * card starts blank before the setup methods run. updateBroadcasterLinkColor takes effect only on
 * the next setupBroadcastersView. updateHighlightsButtonColor sets the text color at once, but the
 * icon tint waits for the next setupHighlightsButton.
 */
package com.bradara.android.core.ui.view.match

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import com.bradara.android.core.R
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel
import com.bradara.android.core.helper.HighlightVideosHelper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.helper.tracking.card.CardTracker
import com.bradara.android.core.helper.tracking.card.CardTrackingModel
import com.bradara.android.core.helper.tracking.card.CardTrackingModelFactory
import java.util.Date
import kotlin.jvm.JvmField

class MatchViewHighlightSharePart : FrameLayout {

    @BindView(3266)
    lateinit var broadcasters: MatchViewBroadcasterLinks

    @BindView(3268)
    lateinit var broadcastersContainer: LinearLayout

    @BindView(3293)
    lateinit var highlightsButton: TextView

    @BindColor(1441)
    @JvmField
    var iconTintColor: Int = 0

    @BindColor(1441)
    @JvmField
    var broadcastersTextColor: Int = 0

    @BindColor(1528)
    @JvmField
    var broadcastersTextColorDarkTheme: Int = 0

    @BindView(3638)
    lateinit var unavailableHighlightsText: TextView


    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.card_match_highlight_share_view, this)
        // Binding must follow inflation, because the bound views exist only once the layout is
        // attached; touching a lateinit view before this throws.
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.card_match_highlight_share_view, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(getContext(), R.layout.card_match_highlight_share_view, this)
        ButterKnife.bind(this)
    }

    /**
     * A null model from the factory means the click opens the video without being tracked.
     */
    private fun buildCardTrackModel(matchWrapper: MatchWrapper): CardTrackingModel? {
        return CardTrackingModelFactory.forMatchOpenHighlights(matchWrapper.id, matchWrapper.homeTeam.internationalName, matchWrapper.awayTeam.internationalName)
    }

    /**
     * Reset Views visibility and Listener before binding
     */
    fun resetViews() {
        // unavailableHighlightsText is not touched here; its visibility is set only by
        // setupUnavailableHightlightsText.
        highlightsButton.setCompoundDrawables(null, null, null, null)
        highlightsButton.setOnClickListener(null)
        highlightsButton.visibility = View.GONE
        broadcastersContainer.visibility = View.GONE
    }

    fun setupBroadcastersView(broadcasterCollection: List<MatchBroadcasterDataModel>?) {
        // Null and empty lists are treated alike, and both hide the whole container.
        if (broadcasterCollection == null || broadcasterCollection.isEmpty()) {
            broadcastersContainer.visibility = GONE
        } else {
            broadcastersContainer.visibility = VISIBLE
            broadcasters.setBroadcasters(broadcasterCollection)
        }
    }

    fun setupHighlightsButton(wrapper: MatchWrapper, isInsideDetailView: Boolean) {
        highlightsButton.visibility = View.VISIBLE
        val playIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_watch_live)
        // Without the drawable, the button is still shown, just with no icon.
        if (playIconDrawable != null) {
            UiHelper.tintDrawable(iconTintColor, playIconDrawable)
            // setCompoundDrawables uses the drawable's own bounds, so a square of the icon size
            // dimension is set here; without it, the icon would have no size.
            playIconDrawable.setBounds(
                0, 0, resources.getDimensionPixelSize(R.dimen.match_card_higlights_icon_size),
                resources.getDimensionPixelSize(R.dimen.match_card_higlights_icon_size)
            )
        }
        highlightsButton.setCompoundDrawables(playIconDrawable, null, null, null)
        // Gravity changes only when the params are FrameLayout ones: centered inside the detail
        // view, start-aligned elsewhere.
        if(highlightsButton.layoutParams is FrameLayout.LayoutParams) {
            (highlightsButton.layoutParams as LayoutParams).gravity = if (isInsideDetailView) Gravity.CENTER else Gravity.START
        }
        val highlightsVideo = wrapper.highlightsVideo
        // Tracks the click first, then opens the video. highlightsVideo is captured now, while the
        // additional videos are read from the wrapper on each click.
        highlightsButton.setOnClickListener { v -> buildCardTrackModel(wrapper)?.let{ CardTracker.trackCardClick(v.context, it)} ;  UefaCoreConfiguration.get().videosOpener.openVideoOrHighlights(context, highlightsVideo, wrapper.additionalHighlightsVideos) }
    }

    fun setupUnavailableHightlightsText(isVisible: Boolean, availableAt: Date?) {
        if (isVisible) {
            unavailableHighlightsText.visibility = View.VISIBLE
            // A known date shows the styled time the highlights become available; without one, the
            // midnight message string is shown.
            if (availableAt != null) {
                unavailableHighlightsText.text =
                    HighlightVideosHelper.getStyledUnavailableAt(context, availableAt)
            } else {
                unavailableHighlightsText.text =
                    context.getString(R.string.core_highlights_available_midnight)
            }
        } else {
            unavailableHighlightsText.visibility = View.GONE
        }
    }

    fun updateBroadcasterLinkColor(color: Int?) {
        broadcasters.setBroadcasterLinkColor(color)
    }

    fun updateHighlightsButtonColor(iconTintColor: Int? = null) {
        // A null color falls back to the dark theme broadcasters color. The value is stored in
        // iconTintColor, which the next icon tint uses.
        this.iconTintColor = iconTintColor ?: broadcastersTextColorDarkTheme
        highlightsButton.setTextColor(this.iconTintColor)
    }

}
