/*
 * Shows the score screen after a run, comparing the current score with the session's stored points
 * to choose a "nice" or "bad" badge and whether a submit button appears. The back press and the
 * play button both branch on that comparison. A score that does not beat the stored points is
 * discarded by popping the back stack, a higher one opens a Close confirmation fragment, and an
 * ended session goes straight to the ending screen. setUpScreen runs on view creation and again
 * whenever submitData changes, rebinding text, visibility and listeners each time.
 */
package com.bradara.uclmoreorless.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bradara.uclmoreorless.MoreOrLessActivity
import com.bradara.uclmoreorless.MoreOrLessGame
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.databinding.MorlFragmentSubmitBinding
import com.bradara.uclmoreorless.util.Tracker
import com.bradara.uclmoreorless.util.Util

class Submit : Base() {

    private var _binding: MorlFragmentSubmitBinding? = null
    /**
     * Throws if read outside the view lifecycle, since _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onBackPress(): Boolean {
        val score = mainModel.score.value!!
        // A missing session counts as zero points, so any positive score is an improvement: score
        // 5 with no session gives 5 > 0.
        val lastScore = mainModel.session.value?.user_points ?: 0
        // Equal scores count as no improvement, so a score of 7 against 7 stored points is
        // discarded.
        if (score <= lastScore) {
            // just discard
            (activity as MoreOrLessActivity).popBackStack("morl_lobby")
            mainModel.resetSubmit()
        } else {
            // prompt
            if (mainModel.session.value?.hasEnded() == true) {
                openEndingScreen()
            } else {
                (activity as MoreOrLessActivity).openFragment(
                    Close().apply {
                        // The string values are passed as resource ids, together with the back
                        // stack tag to pop to.
                        arguments = bundleOf(
                            "prompt_question" to R.string.morl_finish_game, // resId
                            "prompt_label_yes" to R.string.morl_finish_game_yes_label, // resId
                            "prompt_label_no" to R.string.morl_finish_game_no_label, // resId
                            "prompt_pop_to_tag" to "morl_lobby",
                        )
                    },
                )
            }
        }
        // Returning true reports the back press as handled in every branch.
        return true
    }

    private fun openEndingScreen() {
        // Clears the pending submit first, then pops to the lobby entry, opens the ending screen
        // and sets its info with null.
        mainModel.resetSubmit()
        (activity as MoreOrLessActivity).apply {
            popBackStack("morl_lobby")
            openEndingScreen()
            setupGameEndingInfo(null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MorlFragmentSubmitBinding.inflate(inflater, container, false)
        binding.apply {
            setUpScreen()
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so this
            // observer never reaches a null binding.
            mainModel.submitData.observe(viewLifecycleOwner) {
                setUpScreen()
            }
            Tracker.trackScreen(context, Tracker.Screen.Score.getData())
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    fun setUpScreen() {
        binding.apply {
            // The player counts as anonymous when the user's first value is null or blank, which
            // also covers a missing user.
            val isAnonymous = mainModel.user.value?.first.isNullOrBlank()
            val score = mainModel.score.value!!
            val lastScore = mainModel.session.value?.user_points ?: 0
            val success = score > lastScore
            score.toString().apply {
                val text = " $this "
                binding.score.text = text
            }
            playLabel.isVisible = isAnonymous

            // dialog part
            close.fitsSystemWindows = true
            close.setOnClickListener {
                Util.doTouchAnim(it)
                // Closing delegates to the activity's back handling rather than navigating
                // directly.
                activity?.onBackPressed()
            }
            play.setOnClickListener {
                Tracker.trackEvent(context, Tracker.Event.PlayAgain.getData(Tracker.Screen.Score))
                // The ended-session check comes before the score check, so an ended session skips
                // both the prompt and the discard.
                if (mainModel.session.value?.hasEnded() == true) {
                    openEndingScreen()
                } else {
                    if (success) {
                        // prompt
                        (activity as MoreOrLessActivity).openFragment(
                            Close().apply {
                                // This prompt targets morl_game rather than morl_lobby, matching
                                // the discard branch below.
                                arguments = bundleOf(
                                    "prompt_question" to R.string.morl_submit_cancel, // resId
                                    "prompt_label_yes" to R.string.morl_submit_cancel_yes_label, // resId
                                    "prompt_label_no" to R.string.morl_submit_cancel_no_label, // resId
                                    "prompt_pop_to_tag" to "morl_game",
                                )
                            },
                        )
                    } else {
                        // just discard
                        (activity as MoreOrLessActivity).popBackStack("morl_game")
                        mainModel.resetSubmit()
                    }
                }
            }
            // Without an improvement the submit button is hidden, leaving only play and close.
            if (!success) {
                badge.text = "  ${getString(R.string.morl_submit_badge_bad)}  "
                submit.isVisible = false
            } else {
                badge.text = "  ${getString(R.string.morl_submit_badge_nice)}  "
                submit.apply {
                    // Anonymous players get a login request instead of a submission. Signed-in
                    // players submit through the activity's api and return to the lobby.
                    if (isAnonymous) {
                        val text = ' ' + getString(R.string.morl_submit_score_anonymous) + ' '
                        setText(text)
                        setOnClickListener {
                            Tracker.trackEvent(context, Tracker.Event.SubmitScore.getData(Tracker.Screen.Score))
                            MoreOrLessGame.requestLogin()
                        }
                    } else {
                        val text = ' ' + getString(R.string.morl_submit_score) + ' '
                        setText(text)
                        setOnClickListener {
                            Tracker.trackEvent(context, Tracker.Event.SubmitScore.getData(Tracker.Screen.Score))
                            mainModel.doSubmit((activity as MoreOrLessActivity).api())
                            (activity as MoreOrLessActivity).popBackStack("morl_lobby")
                        }
                    }
                }
            }
        }
    }
}
