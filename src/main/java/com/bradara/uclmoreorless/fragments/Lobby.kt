/*
 * Drives the quiz lobby screen. It inflates the lobby and toolbar views, starts loading a session
 * if none exists yet, and reacts to every session update by refreshing the score, wiring the
 * buttons and deciding whether play is allowed. The first update reveals the controls with an
 * animation after a 500 ms delay, while later updates show them at once. setupPlayButton
 * recomputes play availability and keeps rescheduling itself on the shared main-thread handler
 * until the quiz starts. onDestroyView clears that handler and the bindings.
 */
package com.bradara.uclmoreorless.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.bradara.uclmoreorless.MoreOrLessActivity
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.api.model.Session
import com.bradara.uclmoreorless.databinding.MorlFragmentLobbyBinding
import com.bradara.uclmoreorless.databinding.MorlToolbarBinding
import com.bradara.uclmoreorless.util.Tracker
import com.bradara.uclmoreorless.util.Util
import java.util.Date

class Lobby : Base() {

    companion object {
        const val TAG = "morl_lobby"
    }

    private var _binding: MorlFragmentLobbyBinding? = null
    private var _bindingToolbar: MorlToolbarBinding? = null

    /**
     * These getters throw if they are read before onCreateView or after onDestroyView has nulled
     * the bindings.
     */
    private val binding get() = _binding!!
    private val bindingToolbar get () = _bindingToolbar!!

    /**
     * This flag is not reset in onDestroyView, so a view rebuilt on the same fragment instance
     * skips the reveal animation.
     */
    private var initialized = false

    private val handler = Handler(Looper.getMainLooper())

    // Enables the play button only while the quiz is running; before the start,
    // shows a countdown that refreshes every 10 seconds.
    fun setupPlayButton() {
        val session = mainModel.session.value
        var available = session != null
        if (available && session!!.notStarted()) {
            available = false
            val time1 = Session.getTime(session.quiz_start_at)
            val time2 = Date()
            // Whole seconds left until the quiz starts.
            val total = (time1.time - time2.time) / 1000
            val diff = DateUtils.formatElapsedTime(total)
            // formatElapsedTime yields "M:SS" or "H:MM:SS". For example, 3725 s gives "1:02:05",
            // so h is "01" and m is "03". 125 s gives "2:05", so h is "00" and m is "03". Seconds
            // are dropped, and one minute is added to round up.
            val elm = diff.split(":")

            val h = if (elm.size > 2) elm[0].padStart(2, '0') else "00"
            val m = ((if (elm.size > 2) elm[1].toInt(10) else elm[0].toInt(10)) + 1).toString(10).padStart(2, '0')
            binding.playLabel.text = getString(R.string.morl_game_not_stared, h, m)

            // Recalls itself after 10 s, so the label counts down and the button unlocks once
            // notStarted turns false.
            handler.postDelayed({ setupPlayButton() }, 10 * 1000)
        }
        else if (available && session!!.hasEnded()) {
            available = false
            binding.playLabel.text = getString(R.string.morl_game_finished)
        }

        // The label shows only when play is blocked, with either the countdown or the finished
        // text.
        binding.playLabel.visibility = if (available) View.GONE else View.VISIBLE
        binding.play.isEnabled = available
        binding.play.alpha = if (available) 1.0F else 0.4F
    }

    /**
     * Instead of leaving directly, opens the Close prompt with string resource ids for its
     * question and buttons, and returns true to mark the press as handled.
     */
    override fun onBackPress(): Boolean {
        (activity as MoreOrLessActivity).openFragment(Close().apply {
            arguments = bundleOf(
                Pair("prompt_question", R.string.morl_close_game),
                Pair("prompt_label_yes", R.string.morl_close_game_yes_label),
                Pair("prompt_label_no", R.string.morl_close_game_no_label))
        })
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MorlFragmentLobbyBinding.inflate(inflater, container, false)
        _bindingToolbar = MorlToolbarBinding.bind(binding.root)
        bindingToolbar.toolbar.fitsSystemWindows = true

        bindingToolbar.close.setOnClickListener {
            Util.doTouchAnim(it)
            // The close button goes through the activity's back handling instead of closing the
            // screen itself.
            activity?.onBackPressed()
        }

        binding.leaderboard.setOnClickListener {
            (activity as MoreOrLessActivity).openFragment(Leaderboard())
        }

        mainModel.message.observe(viewLifecycleOwner) {
            if (it != null) {
                (activity as MoreOrLessActivity).showNotification(it)
                mainModel.consumeMessage()
            }
        }

        mainModel.session.observe(viewLifecycleOwner) {
            val score = it?.user_points ?: 0
            bindingToolbar.score.text = score.toString()
            // The score opens HighScore only for a positive score and a user whose first value is
            // not blank.
            if (score > 0 && !mainModel.user.value?.first.isNullOrBlank()) {
                bindingToolbar.score.setOnClickListener { view ->
                    Util.doTouchAnim(view)
                    (activity as MoreOrLessActivity).openFragment(HighScore())
                }
            }

            binding.play.setOnClickListener {
                (activity as MoreOrLessActivity).openFragment(Game(), "morl_game")
            }

            if (initialized) {
                with(bindingToolbar.close) { visibility = View.VISIBLE }
                with(bindingToolbar.scoreBlock) { visibility = View.VISIBLE }
                with(binding.leaderboard) { visibility = View.VISIBLE }
                with(binding.play) { visibility = View.VISIBLE }
                (activity as MoreOrLessActivity).startBackgroundAnimation(true)
                setupPlayButton()
            }
            else {
                // The play button's reveal passes setupPlayButton as its callback, so availability
                // is computed after that animation.
                handler.postDelayed({
                    Util.toggleReveal(bindingToolbar.close).start()
                    Util.toggleReveal(bindingToolbar.scoreBlock).start()
                    Util.toggleReveal(binding.leaderboard).start()
                    Util.toggleReveal(binding.play) { setupPlayButton() }.start()
                    (activity as MoreOrLessActivity).startBackgroundAnimation(true)
                }, 500)

                // The flag is set right away, not after the delay, so a second update within 500
                // ms takes the immediate branch.
                initialized = true
            }
        }

        (activity as MoreOrLessActivity).setupGameEndingInfo(null)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the pending reveal and countdown callbacks so none of them runs against null
        // bindings.
        handler.removeCallbacksAndMessages(null)
        _binding = null
        _bindingToolbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A session that is already loaded, for example when returning from another fragment, is
        // reused rather than fetched again.
        if (mainModel.session.value == null)
            mainModel.initSession((activity as MoreOrLessActivity).api(), Util.getSP(requireContext()))

        Tracker.trackScreen(context, Tracker.Screen.Home.getData())
    }
}
