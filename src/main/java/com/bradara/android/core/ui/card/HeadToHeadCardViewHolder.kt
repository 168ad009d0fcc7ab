/*
 * Renders a feed card that compares two teams' head-to-head record: wins for each side, draws and
 * goals, plus team names and logos. A teaser passed to displayHeadToHead is first handed to
 * loadHeadToHead, which stores it as the holder's current teaser and, when its data is missing,
 * requests statistics from TeamService. The response is written back into the teaser, and
 * displayHeadToHead runs again to show the counts or a retry panel. The stored teaser and the
 * pending Disposable are the shared state: late results for another match are dropped, and
 * recycling cancels the request.
 */
package com.bradara.android.core.ui.card

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindColor
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.api.compstats.model.TeamStatistic
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.helper.UiHelper
import com.bradara.android.core.rest.model.HeadToHeadTeaser
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.theme.compose.Theme
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmField
import me.grantland.widget.AutofitTextView

/**
 * The holder is built only through create, and every bound view is a lateinit property that must
 * be set before the init block reads it.
 */
@Deprecated("")
class HeadToHeadCardViewHolder private constructor(itemView: View) :
    FeedItemTeaserCardViewHolder(itemView) {
    @BindView(R2.id.card_container)
    lateinit var contentContainer: ConstraintLayout
    @BindView(R2.id.content_layout)
    lateinit var contentLayout: RelativeLayout
    @BindView(R2.id.card_top_border)
    lateinit var topBorder: View
    @BindView(R2.id.card_bottom_border)
    lateinit var bottomBorder: View
    @BindView(R2.id.label_title)
    lateinit var titleLabel: TextView
    @BindView(R2.id.home_team)
    lateinit var homeTeamName: AutofitTextView
    @BindView(R2.id.away_team)
    lateinit var awayTeamName: AutofitTextView
    @BindView(R2.id.home_wins_count)
    lateinit var homeWinsCount: TextView
    @BindView(R2.id.home_wins_label)
    lateinit var homeWinsLabel: TextView
    @BindView(R2.id.draw_count)
    lateinit var drawCount: TextView
    @BindView(R2.id.draw_label)
    lateinit var drawLabel: TextView
    @BindView(R2.id.away_wins_count)
    lateinit var awayWinsCount: TextView
    @BindView(R2.id.away_wins_label)
    lateinit var awayWinsLabel: TextView
    @BindView(R2.id.home_goals)
    lateinit var homeGoals: TextView
    @BindView(R2.id.away_goals)
    lateinit var awayGoals: TextView
    @BindView(R2.id.goals_label)
    lateinit var goalsLabel: TextView
    @BindView(R2.id.home_logo)
    lateinit var homeTeamLogo: ImageView
    @BindView(R2.id.away_logo)
    lateinit var awayTeamLogo: ImageView
    @BindView(R2.id.progress)
    lateinit var progressBar: ProgressBar
    @BindView(R2.id.retry_content)
    lateinit var retryLayout: LinearLayout
    @BindView(R2.id.retry_button)
    lateinit var retryButton: Button
    @JvmField
    @BindColor(R2.color.uefa_colorPrimary)
    @ColorInt
    var matchTeamColor = 0
    @JvmField
    @BindColor(R2.color.uefa_colorPrimary_dark_theme)
    @ColorInt
    var matchTeamColorDarkTheme = 0
    /**
     * Teaser most recently handed to loadHeadToHead; a response is applied only while its match id
     * still matches this one.
     */
    private var headToHeadTeaser: HeadToHeadTeaser? = null
    /**
     * Pending statistics request, disposed before a new load starts and when the view is recycled.
     */
    private var loadDataDisposable: Disposable? = null

    /**
     * The cast throws ClassCastException if the feed item carries any other teaser type.
     */
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        displayHeadToHead(feedItemTeaser.teaser as HeadToHeadTeaser)
    }

    /**
     * A teaser not marked as failed starts or skips its load first, so the stored teaser and the
     * progress bar are updated before anything is drawn.
     */
    fun displayHeadToHead(teaser: HeadToHeadTeaser) {
        if (!teaser.isLoadingFailed) {
            loadHeadToHead(teaser)
        }
        if (teaser.showBorders()) {
            topBorder.visibility = View.VISIBLE
            bottomBorder.visibility = View.VISIBLE
        } else {
            topBorder.visibility = View.GONE
            bottomBorder.visibility = View.GONE
        }
        adjustTopBottomMargin(teaser)
        // Clears names, logos and counts when the stored teaser is for a different match, so a
        // reused holder never shows another match's values next to the new ones.
        if (this.headToHeadTeaser != null && this.headToHeadTeaser!!.getMatchId() != teaser.getMatchId()) {
            this.headToHeadTeaser = teaser
            homeTeamName.text = null
            awayTeamName.text = null
            homeTeamLogo.setImageDrawable(null)
            awayTeamLogo.setImageDrawable(null)
            homeWinsCount.text = null
            drawCount.text = null
            awayWinsCount.text = null
        }
        // Failed state: the content becomes INVISIBLE rather than GONE, so the card keeps its
        // height while the retry panel shows. Retry brings back the spinner, and loadHeadToHead
        // clears the failed flag before requesting again.
        if (teaser.isLoadingFailed) {
            retryLayout.visibility = View.VISIBLE
            contentLayout.visibility = View.INVISIBLE
            retryButton.setOnClickListener {
                progressBar.visibility = View.VISIBLE
                retryLayout.visibility = View.GONE
                loadHeadToHead(teaser)
            }
        } else if (teaser.isReadyToDisplay) {
            retryLayout.visibility = View.GONE
            retryButton.setOnClickListener(null)
            contentLayout.visibility = View.VISIBLE
            val homeTeam = teaser.homeTeam
            val awayTeam = teaser.awayTeam
            TeamLogoLoader.load(homeTeam, homeTeam.competitionId)
                .withSize(TeamLogoLoader.Size.MEDIUM)
                .placeholder(R.drawable.placeholder_club).into(homeTeamLogo)
            TeamLogoLoader.load(awayTeam, awayTeam.competitionId)
                .withSize(TeamLogoLoader.Size.MEDIUM)
                .placeholder(R.drawable.placeholder_club).into(awayTeamLogo)
            // Both names are reset to the dimension size before new text is set, so the autofit
            // views start from full size rather than a size shrunk for a previous pair of names.
            homeTeamName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(R.dimen.card_team_name_size)
            )
            awayTeamName.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                itemView.context.resources.getDimension(R.dimen.card_team_name_size)
            )
            homeTeamName.text = homeTeam.displayName
            awayTeamName.text = awayTeam.displayName
            val contextResources = context.resources
            homeWinsCount.text = teaser.getHomeWinsDislayString()
            // A missing count is treated as 0 when choosing the plural, e.g. homeWins null gives
            // the quantity-0 form of the wins label; the display string itself comes from the
            // teaser.
            val wins = if (teaser.homeWins != null) (teaser.homeWins ?: return).toInt() else 0
            homeWinsLabel.text = contextResources.getQuantityString(R.plurals.core_lib_club_stats_wins, wins)
            drawCount.text = teaser.getDrawsDislayString()
            val draws = if (teaser.draws != null) (teaser.draws ?: return).toInt() else 0
            drawLabel.text = contextResources.getQuantityString(R.plurals.core_lib_club_stats_draws, draws)
            awayWinsCount.text = teaser.getAwayWinsDislayString()
            val awayWins = if (teaser.awayWins != null) teaser.awayWins!!.toInt() else 0
            awayWinsLabel.text = contextResources.getQuantityString(R.plurals.core_lib_club_stats_wins, awayWins)
            homeGoals.text = teaser.getHomeGoalsDislayString()
            awayGoals.text = teaser.getAwayGoalsDislayString()
        }
    }

    /**
     * Changes only layout params that support margins; other param types leave the card as it is.
     */
    private fun adjustTopBottomMargin(headToHeadTeaser: HeadToHeadTeaser) {
        val lparams = itemView.layoutParams

        if (lparams is ViewGroup.MarginLayoutParams) {
            // With the flag set, both top and bottom get card_half_margin; otherwise both are
            // reset to 0, because a recycled view may still carry margins from an earlier teaser.
            if (headToHeadTeaser.addTopBottomMargin()) {
                val dimenSize = context.resources.getDimensionPixelSize(R.dimen.card_half_margin)
                lparams.bottomMargin = dimenSize
                lparams.topMargin = dimenSize
            } else {
                lparams.bottomMargin = 0
                lparams.topMargin = 0
            }
            // Assigning the params back makes the view use the changed margins.
            itemView.layoutParams = lparams
        }
    }

    /**
     * Cancels an in-flight load so its callback cannot write into views that now belong to another
     * item.
     */
    override fun onViewRecycled() {
        if (loadDataDisposable != null && !loadDataDisposable!!.isDisposed) {
            loadDataDisposable?.dispose()
        }
    }

    /**
     * Always records the teaser as current and cancels any earlier request first, so at most one
     * response can update this holder.
     */
    private fun loadHeadToHead(headToHeadTeaser: HeadToHeadTeaser) {
        this.headToHeadTeaser = headToHeadTeaser
        if (loadDataDisposable != null && !loadDataDisposable!!.isDisposed) {
            loadDataDisposable?.dispose()
        }

        headToHeadTeaser.isLoadingFailed = false

        val competition = UefaCoreConfiguration.get().currentCompetition

        // No request is made when the teaser already has its data or no current competition is
        // configured; in both cases the spinner is just hidden.
        if (!headToHeadTeaser.isReadyToDisplay && competition != null) {
            val teamIds: MutableList<Any?> = ArrayList()
            teamIds.add(headToHeadTeaser.homeTeam.id)
            teamIds.add(headToHeadTeaser.awayTeam.id)

            // The request is limited to the ids of the competitions that SettingsHelper allows for
            // head-to-head.
            loadDataDisposable = TeamService.loadHeadToHead(
                itemView.context,
                SettingsHelper.getAllowedCompetitionsForHead2Head(context)
                    .map { it.competitionId },
                headToHeadTeaser.homeTeam,
                headToHeadTeaser.awayTeam
            )
                .subscribe({ teamStatistic: List<TeamStatistic>?, t: Throwable? ->
                    if (t != null && teamStatistic == null) {
                        headToHeadTeaser.isLoadingFailed = true

                        progressBar.visibility = View.GONE
                        displayHeadToHead(headToHeadTeaser)
                        return@subscribe
                    }
                    // Discards a response when the holder has since been given a teaser for
                    // another match.
                    if (headToHeadTeaser.getMatchId() != this@HeadToHeadCardViewHolder.headToHeadTeaser!!.getMatchId()) {
                        return@subscribe
                    }
                    for ((_, statistics, team) in teamStatistic!!) {

                        for ((statisticType, data) in statistics) {
                            // Enum valueOf throws IllegalArgumentException for a statistic name
                            // that the enum does not contain.
                            val type =
                                Statistic.Type.valueOf(statisticType)
                            when (type) {
                                Statistic.Type.MATCHES_DRAWN -> headToHeadTeaser.setDraws(
                                    data
                                )
                                // A won-matches entry counts as home wins only when its team id
                                // equals the home team's id; every other team's entry is stored as
                                // away wins. Statistic types other than drawn and won are ignored.
                                Statistic.Type.MATCHES_WON -> if (team!!.id == headToHeadTeaser.homeTeam.id) {
                                    headToHeadTeaser.setHomeWins(data)
                                } else {
                                    headToHeadTeaser.setAwayWins(data)
                                }
                                else -> {}
                            }
                        }
                    }
                    // Redisplay renders the values just written into the teaser; whether the
                    // content panel shows depends on isReadyToDisplay.
                    progressBar.visibility = View.GONE
                    displayHeadToHead(headToHeadTeaser)
                }
                )
        } else {
            progressBar.visibility = View.GONE
        }
    }

    companion object {
        fun create(parent: ViewGroup): HeadToHeadCardViewHolder {
            // The view is inflated with attachToRoot false, because the adapter attaches it to its
            // parent itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.card_head_to_head, parent, false)
            return HeadToHeadCardViewHolder(itemView)
        }
    }

    /**
     * Runs after the superclass constructor; every text view gets the dark-theme primary colour,
     * whatever the current theme is.
     */
    init {
        UiHelper.setUpTextViewSync(homeTeamName, awayTeamName)
        titleLabel.setTextColor(matchTeamColorDarkTheme)
        homeTeamName.setTextColor(matchTeamColorDarkTheme)
        awayTeamName.setTextColor(matchTeamColorDarkTheme)
        homeWinsCount.setTextColor(matchTeamColorDarkTheme)
        homeWinsLabel.setTextColor(matchTeamColorDarkTheme)
        drawCount.setTextColor(matchTeamColorDarkTheme)
        drawLabel.setTextColor(matchTeamColorDarkTheme)
        awayWinsCount.setTextColor(matchTeamColorDarkTheme)
        awayWinsLabel.setTextColor(matchTeamColorDarkTheme)
        homeGoals.setTextColor(matchTeamColorDarkTheme)
        awayGoals.setTextColor(matchTeamColorDarkTheme)
        goalsLabel.setTextColor(matchTeamColorDarkTheme)
    }
}
