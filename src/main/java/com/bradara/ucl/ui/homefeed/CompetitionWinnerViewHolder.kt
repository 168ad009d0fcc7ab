/*
 * Shows a competition-winner feed card and plays a reveal animation on the first bind of each
 * holder. displayFeedItemTeaser sets the winner's name, prefetches the large logo and schedules
 * startAnimation 1000 ms later. Once the logo loads, the trophy fades out while the logo fades in
 * and scales up. After a further 1000 ms pause, animateStep3 scales it back, fades in the texts
 * and may request full-screen confetti. The hasFullScreenShown flag on the shared
 * WinnerConfettiAnimationController decides between card confetti and the one-off full-screen
 * confetti.
 */
package com.bradara.ucl.ui.homefeed

import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindDimen
import butterknife.BindView

import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.feature.core.loader.picasso.PicassoSuccessCallback
import com.bradara.android.core.rest.model.CompetitionWinner
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import com.bradara.android.core.rest.model.team.TeamTeaser
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.card.FeedItemTeaserCardViewHolder
import com.bradara.android.core.util.Animator
import com.bradara.ucl.R
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.WinnerConfettiAnimationController

import nl.dionsegijn.konfetti.KonfettiView

class CompetitionWinnerViewHolder private constructor(itemView: View) : FeedItemTeaserCardViewHolder(itemView) {

    /**
     * The init block dereferences this view, so binding must already be done when init runs.
     */
    @BindView(R.id.are_the_champions)
    @JvmField var areTheChampionsText: TextView? = null

    @BindView(R.id.card_background_image)
    @JvmField var backgroundImage: ImageView? = null

    @BindView(R.id.winner_venue_logo)
    @JvmField var venueLogo: ImageView? = null

    @BindView(R.id.winner_text)
    @JvmField var winnerNameText: TextView? = null

    @BindView(R.id.winner_team_logo)
    @JvmField var teamLogo: ImageView? = null

    @BindView(R.id.winner_card_trophy)
    @JvmField var trophy: ImageView? = null

    @BindView(R.id.confetti_view)
    @JvmField var confettiView: KonfettiView? = null

    @BindDimen(R.dimen.competition_winner_venue_width)
    @JvmField var endVenueWidth: Int = 0

    /**
     * Replaced on every bind and may be null, in which case no text is set and nothing animates.
     */
    private var winner: TeamTeaser? = null
    /**
     * Cleared on the first bind with a winner, so a reused holder never replays the animation.
     */
    private var shouldAnimate = true
    /**
     * Bound to the looper of the thread that creates the holder; every delayed step is posted
     * here.
     */
    private val handler: Handler = Handler()
    private val animationStartRunnable = Runnable { startAnimation() }
    /**
     * Without a listener, the favourite-team full-screen confetti is never requested.
     */
    private var confettiAnimationListener: FullScreenConfettiAnimationListener? = null

    /**
     * Inserts the 1000 ms pause between the logo's scale-up ending and its scale-down.
     */
    private fun animateStep2() {
        handler.postDelayed({ animateStep3() }, ANIMATION_START_DELAY)
    }

    /**
     * Scales the logo from 1.67 back to 1 over 600 ms. If the winner is the favourite team and a
     * listener is set, it requests full-screen confetti and sets the flag. If the flag was already
     * set, it returns without requesting again.
     */
    private fun animateStep3() {
        Animator.scaleAnimator(teamLogo!!, TEAM_LOGO_SCALE_FACTOR, 1f, ANIMATION_DURATION).start()
        Animator.fadeInView(winnerNameText, ANIMATION_DURATION)
        Animator.fadeInView(areTheChampionsText, ANIMATION_DURATION)

        val championsConfettiController = WinnerConfettiAnimationController.getInstance()
        // Example: favourite team id 7, winner id 7, listener set and flag false, so the listener
        // fires and the flag becomes true. Any later check then sees true and returns.
        if (confettiAnimationListener != null && isWinnerFavouriteTeam) {
            if (championsConfettiController!!.hasFullScreenShown) {
                return
            }
            confettiAnimationListener!!.startFullScreenConfettiAnimation()
            championsConfettiController.hasFullScreenShown = true
        }
    }

    /**
     * True only when a favourite team is stored, a winner is set, and their ids are equal.
     */
    private val isWinnerFavouriteTeam: Boolean
        get() {
            val preferences = Preferences.getInstance()
            val favouriteTeam = preferences.favouriteTeam

            return favouriteTeam != null && winner != null && favouriteTeam.id == winner!!.id
        }

    /**
     * Does nothing without a winner. Every later step hangs off onSuccess, so a failed logo load
     * leaves the card without animation or confetti.
     */
    private fun startAnimation() {
        winner?.let {
            TeamLogoLoader.load(it, it.competitionId)
                .withSize(TeamLogoLoader.Size.LARGE)
                .noFit()
                .into(teamLogo, object : PicassoSuccessCallback() {
                    @SuppressLint("RtlHardcoded")
                    override fun onSuccess() {
                        val championsConfettiController = WinnerConfettiAnimationController.getInstance()

                        // The card confetti is skipped while the full screen confetti for the favourite team is still pending
                        if (!isWinnerFavouriteTeam || championsConfettiController!!.hasFullScreenShown) {
                            championsConfettiController!!.start(confettiView!!, CONFETTI_ANIMATION_PARTICLES_PER_SECONDS)
                        }

                        // Runs for 600 ms. The scale-up end listener chains into animateStep2.
                        // From bind, the whole sequence takes about 1000 + load time + 600 + 1000
                        // + 600 ms.
                        Animator.fadeOutView(trophy, ANIMATION_DURATION)
                        Animator.fadeInView(teamLogo, ANIMATION_DURATION)
                        Animator.scaleAnimator(teamLogo!!, 1f, TEAM_LOGO_SCALE_FACTOR, ANIMATION_DURATION, object : Animator.AnimatorEndListener() {
                            override fun onAnimationEnd(animation: android.animation.Animator) {
                                animateStep2()
                            }
                        }).start()
                    }
                })
        }
    }

    /**
     * Casts the teaser to CompetitionWinner and throws for any other teaser type. The fetch warms
     * the same large logo that startAnimation loads after the delay.
     */
    override fun displayFeedItemTeaser(feedItemTeaser: FeedItemTeaser, theme: Theme) {
        val competitionWinner = feedItemTeaser.teaser as CompetitionWinner
        winner = competitionWinner.winner
        if (winner != null) {
            winnerNameText!!.text = winner!!.displayName
            if (shouldAnimate) {
                shouldAnimate = false
                TeamLogoLoader.load(winner!!, winner!!.competitionId).withSize(TeamLogoLoader.Size.LARGE).fetch(itemView.context)
                handler.postDelayed(animationStartRunnable, ANIMATION_START_DELAY)
            }
        }
    }

    fun setConfettiAnimationListener(confettiAnimationListener: FullScreenConfettiAnimationListener) {
        this.confettiAnimationListener = confettiAnimationListener
    }

    /**
     * Implemented by the host to show confetti across the whole screen rather than only inside the
     * card.
     */
    interface FullScreenConfettiAnimationListener {
        fun startFullScreenConfettiAnimation()
    }

    companion object {
        private const val ANIMATION_DURATION = 600L
        private const val ANIMATION_START_DELAY = 1000L
        private const val TEAM_LOGO_SCALE_FACTOR = 1.67f
        private const val CONFETTI_ANIMATION_PARTICLES_PER_SECONDS = 187

        /**
         * Inflates card_competition_winner against the parent without attaching it.
         */
        fun create(parent: ViewGroup): CompetitionWinnerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.card_competition_winner, parent, false)
            return CompetitionWinnerViewHolder(view)
        }
    }

    /**
     * Picks the headline text by build distribution: Champions League, then Europa League,
     * otherwise the third string.
     */
    init {

        if (CompetitionHelper.isChampionsLeagueDistribution()) {
            areTheChampionsText!!.setText(R.string.competition_winner_text)
        } else if (CompetitionHelper.isEuropaLeagueDistribution()) {
            areTheChampionsText!!.setText(R.string.competition_winner_text_uel)
        } else {
            areTheChampionsText!!.setText(R.string.competition_winner_text_ntc)
        }
    }
}
