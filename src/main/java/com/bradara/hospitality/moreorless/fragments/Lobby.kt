/*
 * Shows the game lobby for the current session. It inflates the lobby layout, binds the toolbar
 * from the same root and wires click listeners. It observes pending results and session LiveData
 * for the view's lifetime. The first session emission schedules a 500 ms entrance runnable. Later
 * emissions set the visibility of close, score, leaderboard and play, guest and login controls
 * directly from login state, then call updatePlayState, which shows a countdown or finished
 * message. All delayed callbacks go through one main-thread handler that is cleared with the
 * bindings in onDestroyView.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.gaminghub.uclfantasy.framework.ui.onboarding.ClickBlockingListener
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Session
import com.bradara.hospitality.moreorless.databinding.MorlFragmentLobbyBinding
import com.bradara.hospitality.moreorless.databinding.MorlToolbarBinding
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.uel.R
import java.util.Date

internal class Lobby : Base() {
    /**
     * False until the first session emission, which takes the delayed entrance path instead of
     * updating views directly.
     */
    private var introShown = false
    internal var binding: MorlFragmentLobbyBinding? = null
    private var toolbarBinding: MorlToolbarBinding? = null
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses open the Close prompt with string resource ids as arguments; the callback
        // is owned by this fragment's lifecycle, so it is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            enabled = true
        ) {
            (activity as MoreOrLessActivity).showFragment(
                Close().apply {
                    arguments = bundleOf(
                        "prompt_question" to R.string.morl_close_game,
                        "prompt_label_yes" to R.string.morl_close_game_yes_label,
                        "prompt_label_no" to R.string.morl_close_game_no_label
                    )
                },
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        with(MorlFragmentLobbyBinding.inflate(inflater, container, false)) {
            binding = this
            // The toolbar views live inside the lobby layout, so both bindings share one root.
            MorlToolbarBinding.bind(root).apply {
                toolbarBinding = this

                toolbar.fitsSystemWindows = true

                close.setOnClickListener(LobbyButtonListener(this@Lobby, 1))

                // This is the lobby binding's title, not a toolbar view.
                this@with.title.setOnClickListener(LobbyButtonListener(this@Lobby, 2))
                leaderboard.setOnClickListener(LobbyButtonListener(this@Lobby, 3))
                play.setOnClickListener(LobbyButtonListener(this@Lobby, 4))
                tryAsGuest.setOnClickListener(LobbyButtonListener(this@Lobby, 5))
                login.setOnClickListener(ClickBlockingListener(3))

                viewModel.pendingResult.apply {
                    observe(viewLifecycleOwner) { pair ->
                        pair?.let {
                            (activity as MoreOrLessActivity).showPendingResult(it)
                            // Clears the consumed result so that a new observer does not show it
                            // again; the resulting null emission is skipped by let.
                            value = null
                        }
                    }
                }

                viewModel.sessionLiveData().apply {
                    observe(viewLifecycleOwner) {
                        val points = it?.userPoints ?: 0
                        // True when there is no session or both quiz dates are blank.
                        val notStarted = null == it || (it.quizStartAt.isNullOrBlank() &&
                                it.quizEndAt.isNullOrBlank())
                        // A missing session counts as before start.
                        val beforeStart = it?.isQuizNotStarted() ?: true
                        val inProgress = null != it && !it.isQuizNotStarted() && !it.isQuizEnded()

                        toolbarBinding!!.score.text = points.toString()
                        // The score becomes clickable only for a logged-in user with a positive
                        // score.
                        if (points > 0 && GamingHubAuthManager.isLoggedIn()) {
                            toolbarBinding!!.score.setOnClickListener(LobbyButtonListener(this@Lobby, 0))
                        }

                        // Hidden here; updatePlayState decides whether it reappears.
                        binding!!.playLabel.visibility = View.GONE

                        if (introShown) {
                            toolbarBinding!!.close.visibility = View.VISIBLE
                            toolbarBinding!!.scoreBlock.visibility =
                                if (notStarted) View.GONE
                                else View.VISIBLE
                            binding!!.leaderboard.visibility =
                                if (notStarted || beforeStart) View.GONE
                                else View.VISIBLE

                            if (GamingHubAuthManager.isLoggedIn()) {
                                binding!!.play.visibility = View.VISIBLE
                                binding!!.tryAsGuest.visibility = View.GONE
                                binding!!.login.visibility = View.GONE
                                updatePlayState()
                            } else {
                                binding!!.play.visibility = View.GONE
                                binding!!.tryAsGuest.visibility = View.VISIBLE
                                binding!!.login.visibility = View.VISIBLE
                                updatePlayState()
                            }
                            (activity as MoreOrLessActivity).showToolbar(true)
                        } else {
                            handler.postDelayed(
                                LobbyEntranceRunnable(
                                    this@Lobby,
                                    notStarted,
                                    beforeStart,
                                    inProgress
                                ),
                                500L
                            )
                            // Set at once, so emissions arriving before the 500 ms delay ends
                            // already take the direct path above.
                            introShown = true
                        }
                    }
                }
            }

            (activity as MoreOrLessActivity).setToolbarTitle(null)

            return binding!!.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending entrance and refresh callbacks so none run after the bindings below are
        // cleared.
        handler.removeCallbacksAndMessages(null)
        binding = null
        toolbarBinding = null
    }

    override fun onResume() {
        super.onResume()
        Tracker.trackScreen(context, Tracker.Screen.Home.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts a session only if none is held, so a recreated view reuses the existing one.
        if (null == viewModel.sessionLiveData().value) this.initSession()
    }

    internal fun updatePlayState() {
        val play: MorlTextView
        val canPlay: Boolean
        with(GamingHubAuthManager) {
            // Status text goes to the play label for logged-in users and to the guest button
            // otherwise.
            play = (if (isLoggedIn()) binding!!.playLabel
            else binding!!.tryAsGuest)

            with(viewModel.sessionLiveData().value) {
                canPlay = (null != this &&
                        !isQuizNotStarted() &&
                        !isQuizEnded())

                if (null != this && isQuizNotStarted()) {
                    // Converts the time until start to seconds and splits the elapsed-time string.
                    // For example, 5420 s gives "1:30:20", so hh is "01" and mm is 30+1, "31". 45
                    // s gives "00:45", so hh is "00" and mm is "01". Adding one rounds minutes up.
                    val remaining = DateUtils.formatElapsedTime((
                            Session.parseDate(quizStartAt).time - Date().time
                            ) / 1000
                    ).split(":")
                    val hh: CharSequence =
                            if (remaining.size > 2) remaining[0].padStart(2, '0')
                            else "00"
                    val mm: CharSequence =
                            (remaining[if (remaining.size > 2) 1 else 0].toInt(10) + 1)
                                .toString(10).padStart(2, '0')

                    play.text = getString(R.string.morl_game_not_stared, hh, mm)
                    // The countdown is rescheduled every 10 seconds while the quiz has not
                    // started.
                    handler.postDelayed(BaseRunnable(this@Lobby, 2), 10_000)
                } else if (null != this && !canPlay)
                    // A session that has started and cannot be played is treated as finished.
                    play.text = getString(R.string.morl_game_finished)
            }
        }

        play.isEnabled = canPlay
        // The label shows only for logged-in users when play is disabled, where it carries the
        // countdown or finished text.
        binding!!.playLabel.visibility =
            if (canPlay || !GamingHubAuthManager.isLoggedIn())
                View.GONE
            else
                View.VISIBLE
        binding!!.play.isEnabled = canPlay
        // A disabled play button is dimmed to 40% opacity.
        binding!!.play.alpha = if (canPlay) 1F else .4F
    }

    companion object
}
