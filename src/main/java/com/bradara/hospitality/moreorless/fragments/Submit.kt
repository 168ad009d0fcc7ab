/*
 * Score screen shown after a game: it binds its views by hand, then lays them out by comparing the
 * current score with the user's stored points. updateViews picks either a praise badge with a
 * submit or login button, or a plain badge with submit hidden, and reruns whenever
 * viewModel.submit emits. The back callback repeats that comparison to choose between dropping to
 * the lobby, returning to it, or asking through Close whether to finish.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.databinding.MorlFragmentSubmitBinding
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.uel.R

@Suppress("ImplicitNullableNothingType")
class Submit : Base() {

    var binding: MorlFragmentSubmitBinding? = null

    fun updateViews() {

        val isLoggedOut = !GamingHubAuthManager.isLoggedIn

        // A null score throws here; a missing session counts as 0 points, so 12 beats 10, any
        // positive score beats no session, and equal scores do not count as better.
        val score = viewModel.score.value!!
        val userPoints = viewModel.session.value?.userPoints ?: 0
        val betterScore = score > userPoints

        val binding = binding!!
        binding.score.text = " $score "

        binding.playLabel.visibility = if (isLoggedOut) View.VISIBLE else View.GONE

        binding.close.apply {
            fitsSystemWindows = true
            setOnClickListener(NavClickListener(this@Submit, NavClickListener.ACTION_BACK_PULSE))
        }

        binding.play.apply {
            setOnClickListener(SubmitButtonListener(this@Submit, betterScore))
        }

        if (betterScore) {
            binding.badge.text = "  ${getString(R.string.morl_submit_badge_nice)}  "
            binding.submit.apply {
                if (isLoggedOut) {
                    text = " ${getString(R.string.morl_submit_score_anonymous)} "
                    // Here this is the submit text view: the login path casts it as its owner, and
                    // the submit path gets it as second with the fragment as first.
                    setOnClickListener(NavClickListener(this, NavClickListener.ACTION_LOGIN))
                } else {
                    text = " ${getString(R.string.morl_submit_score)} "
                    setOnClickListener(
                        MultiClickListener(
                            this,
                            this@Submit,
                            MultiClickListener.ACTION_SUBMIT
                        )
                    )
                }
            }
        } else {
            binding.badge.text = "  ${getString(R.string.morl_submit_badge_bad)}  "
            // With no better score the submit button is hidden and gets no listener.
            binding.submit.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound to this fragment's lifecycle, so it only handles back presses while the fragment
        // is started.
        activity?.onBackPressedDispatcher?.addCallback(this, true) {

            val score = viewModel.score.value!!
            val userPoints = viewModel.session.value?.userPoints ?: 0
            val betterScore = score > userPoints

            // Example: a score of 8 against 10 points goes straight to the lobby and resets the
            // view model, with no prompt.
            if (!betterScore) {
                (activity as MoreOrLessActivity).popBackTo("morl_lobby")
                viewModel.reset()
            } else {
                val session = viewModel.session.value
                // An ended quiz returns without asking; otherwise Close is shown with the finish
                // question, the yes and no labels and the lobby tag under its prompt_ keys.
                if (session != null && session.isQuizEnded()) {
                    returnToLobby()
                } else {
                    (activity as MoreOrLessActivity).navigate(
                        Close().apply {
                            arguments = bundleOf(
                                "prompt_question" to R.string.morl_finish_game,
                                "prompt_label_yes" to R.string.morl_finish_game_yes_label,
                                "prompt_label_no" to R.string.morl_finish_game_no_label,
                                "prompt_pop_to_tag" to "morl_lobby"
                            )
                        }, null)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.morl_fragment_submit, container, false)

        // Fails like generated view binding when a required child view is absent
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is looked up by id and a missing one fails with its resource name;
        // label is only checked for presence and is not kept.
        val badge = ViewBindings.findChildViewById<MorlTextView>(view, R.id.badge) ?: missing(R.id.badge)
        val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: missing(R.id.close)
        ViewBindings.findChildViewById<MorlTextView>(view, R.id.label) ?: missing(R.id.label)
        val play = ViewBindings.findChildViewById<MorlTextView>(view, R.id.play) ?: missing(R.id.play)
        val playLabel = ViewBindings.findChildViewById<MorlTextView>(view, R.id.playLabel) ?: missing(R.id.playLabel)
        val score = ViewBindings.findChildViewById<MorlTextView>(view, R.id.score) ?: missing(R.id.score)
        val submit = ViewBindings.findChildViewById<MorlTextView>(view, R.id.submit) ?: missing(R.id.submit)

        // The root is cast to ConstraintLayout, so any other root type throws; binding must be set
        // before updateViews reads it.
        binding = MorlFragmentSubmitBinding(
            view as ConstraintLayout,
            badge,
            close,
            play,
            playLabel,
            score,
            submit,
        )
        updateViews()

        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and binding has
        // been cleared.
        viewModel.submit.observe(viewLifecycleOwner) {
            updateViews()
        }

        Tracker.trackScreen(context, Tracker.Screen.Score)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // updateViews must not run after this, since it reads binding with !!.
        binding = null
    }
}
