/*
 * Renders one draw teaser card: a RelativeLayout whose child views are bound by ButterKnife after
 * inflation and then filled from a DrawWrapper. onFinishInflate has to run before setTheme or
 * displayDrawWrapper touch any of the lateinit views. displayDrawWrapper first puts every child
 * back to a baseline. It then sets the title, live label, action button and a status-dependent
 * date line, so a reused card keeps nothing from an earlier draw. setTheme sets the button and
 * background colours separately from the content.
 */
package com.bradara.android.core.ui.draw.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.toArgb

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.button.MaterialButton
import com.bradara.android.core.R
import com.bradara.android.core.component.ui.LiveLabelView
import com.bradara.android.core.helper.DateTimeHelper
import com.bradara.android.core.helper.DrawWrapper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.model.draw.DrawTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.view.CounterView

import java.util.Locale

import me.grantland.widget.AutofitTextView

@StabilityInferred(parameters = 0)
class DrawCardView : RelativeLayout {

    /**
     * Only setTheme writes this; displayDrawWrapper uses its own theme argument, which shadows
     * this field.
     */
    private var theme: Theme? = null

    /**
     * These lateinit views are assigned by ButterKnife.bind in onFinishInflate; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.draw_view_participating_teams)
    lateinit var participatingTeams: TextView
    @BindView(R.id.draw_date)
    lateinit var drawDate: AutofitTextView
    @BindView(R.id.draw_time)
    lateinit var drawTime: TextView
    @BindView(R.id.draw_title)
    lateinit var drawTitle: TextView
    @BindView(R.id.draw_card_counter)
    lateinit var drawCounter: CounterView
    @BindView(R.id.draw_live_button)
    lateinit var drawLiveButton: MaterialButton
    @BindView(R.id.draw_live_layout)
    lateinit var drawLiveLayout: LiveLabelView

    @BindView(R.id.imageBackground)
    lateinit var imageBackground: ImageView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Picks one button mode by priority: video stream, then live commentary, then finished. For
     * example, a finished draw with commentary gets the comment icon and live reactions text, not
     * the fixtures text. The fixtures case sets no icon and relies on resetViews having cleared
     * it. This method only ever shows the button, so it stays GONE when no case matches.
     */
    private fun displayButton(drawWrapper: DrawWrapper) {
        var displayButton = false
        if (drawWrapper.isVideoStreamAvailable) {
            drawLiveButton.setIconResource(R.drawable.ic_video)
            setButtonText(R.string.core_lib_draw_view_video_available_button)
            displayButton = true
        } else if (drawWrapper.isCommentaryLive) {
            drawLiveButton.setIconResource(R.drawable.ic_comment)
            if (drawWrapper.isFinished) {
                setButtonText(R.string.core_lib_draw_view_live_reactions)
            } else {
                setButtonText(R.string.core_lib_draw_view_follow_live_draw)
            }
            displayButton = true
        } else if (drawWrapper.isFinished) {
            setButtonText(R.string.core_lib_draw_view_fixtures)
            displayButton = true
        }
        if (displayButton) drawLiveButton.visibility = VISIBLE
    }

    /**
     * The video label needs both the live and stream flags, while the commentary label needs only
     * commentary. Otherwise the label stays INVISIBLE from resetViews, which keeps its layout
     * space.
     */
    private fun displayLiveIndication(drawWrapper: DrawWrapper) {
        var liveLabelMustBeDisplayed = false
        if (drawWrapper.isLive && drawWrapper.isVideoStreamAvailable) {
            drawLiveLayout.setText(R.string.core_lib_draw_card_live_video)
            liveLabelMustBeDisplayed = true
        } else if (drawWrapper.isCommentaryLive) {
            drawLiveLayout.setText(R.string.core_lib_draw_card_live_now)
            liveLabelMustBeDisplayed = true
        }
        if (liveLabelMustBeDisplayed) {
            drawLiveLayout.visibility = VISIBLE
        }
    }

    /**
     * A null, zero or negative count leaves the text GONE; a positive count such as 8 is formatted
     * into the string resource.
     */
    private fun displayParticipatingTeams(drawWrapper: DrawWrapper) {
        drawWrapper.numberOfParticipatingTeams?.let {
            if (it > 0) {
                participatingTeams.text =
                    String.format(context.getString(R.string.core_lib_draw_card_teams_participating), it)
                participatingTeams.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Baseline for every display, so conditional setters only need to turn views on. The date text
     * size is restored from the dimension resource, undoing any size the autofit view left from a
     * previous draw.
     */
    private fun resetViews() {
        drawDate.visibility = View.VISIBLE
        drawTime.visibility = View.GONE
        participatingTeams.visibility = View.GONE
        drawLiveLayout.visibility = View.INVISIBLE
        drawLiveButton.visibility = View.GONE
        drawLiveButton.icon = null

        drawDate.text = null
        drawTime.text = null
        drawTitle.text = null

        drawDate.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.draw_date_text_size).toFloat())

        drawCounter.visibility = View.GONE
        // Stops any running countdown so a previous draw's timer does not keep updating the hidden
        // counter.
        drawCounter.cancelCountDown()
    }

    private fun setButtonText(@StringRes stringRes: Int) {
        // The text is upper-cased with the default locale and stored as a spannable buffer.
        drawLiveButton.setText(context.getString(stringRes).uppercase(Locale.getDefault()), TextView.BufferType.SPANNABLE)
    }

    fun displayDrawWrapper(drawWrapper: DrawWrapper, theme: Theme) {
        // Must come first, because the display helpers below only make views visible and never
        // hide them.
        resetViews()

        drawTitle.text = drawWrapper.title
        displayLiveIndication(drawWrapper)
        displayButton(drawWrapper)

        // UPCOMING hands date, time and counter to DateTimeHelper. LIVE and FINISHED put fixed
        // text in the date field, and any other status leaves the date empty. Participating teams
        // appear only for upcoming and live draws.
        when (drawWrapper.eventStatus) {
            DrawTeaser.EventStatus.UPCOMING -> {
                DateTimeHelper.displayDateAndTime(context, drawWrapper.date, drawDate, drawTime, drawCounter, drawTime, theme)
                displayParticipatingTeams(drawWrapper)
            }
            DrawTeaser.EventStatus.LIVE -> {
                drawDate.setText(R.string.core_lib_draw_card_draw_in_progress)
                displayParticipatingTeams(drawWrapper)
            }
            DrawTeaser.EventStatus.FINISHED -> {
                drawDate.setText(R.string.core_lib_draw_completed)
            }
            else -> {
                // no display needed
            }
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // In the layout editor preview, binding is skipped, so the views and counter styling stay
        // unset there.
        if (!isInEditMode) {
            ButterKnife.bind(this)

            drawCounter.setTextColor(Color.WHITE)
            drawCounter.setSubTitleTextColor(Color.WHITE)
            drawCounter.setSubTitle(context.getString(R.string.core_lib_counter_until_draw))
        }
    }

    /**
     * Colours come from the theme's brand interaction pair. The background image is replaced only
     * when uiResources supplies an id; otherwise the current image stays.
     */
    fun setTheme(theme: Theme, uiResources: CoreUiResources) {
        this.theme = theme

        drawLiveButton.setBackgroundColor(theme.colors.brand.interaction.toArgb())
        drawLiveButton.setTextColor(theme.colors.brand.interactionCompl.toArgb())
        drawLiveButton.iconTint = ColorStateList.valueOf(theme.colors.brand.interactionCompl.toArgb())
        imageBackground.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())
        uiResources.drawCardBackgroundImageId()?.let {
            imageBackground.setImageResource(it)
        }
    }
}
