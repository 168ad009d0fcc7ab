/*
 * Runs a timed "more or less" quiz: it shows a one-time intro, loads questions through the shared
 * view model, then steps through them one at a time with a countdown. A tap on "more" or "less"
 * stops the countdown, and after a short delay checkAnswer shows whether the answer was right. A
 * countdown that runs out also ends in checkAnswer, which then goes to the results screen. A
 * correct answer records a vote and waits for the bottom button before moving on, while a wrong
 * answer moves on by itself after two seconds. Delayed callbacks check that the view bindings are
 * still set, and onDestroyView clears those bindings.
 */
package com.bradara.hospitality.moreorless.fragments

import android.animation.ValueAnimator
import android.content.pm.ApplicationInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.api.model.Question
import com.bradara.hospitality.moreorless.api.model.Vote
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import com.bradara.hospitality.moreorless.databinding.MorlFragmentGameBinding
import com.bradara.hospitality.moreorless.databinding.MorlToolbarBinding
import com.bradara.hospitality.moreorless.ui.MorlTextView
import com.bradara.hospitality.moreorless.util.Tracker
import com.bradara.hospitality.moreorless.util.Tracker.Screen
import com.bradara.hospitality.moreorless.util.Tracker.TrackingParam
import com.bradara.hospitality.moreorless.util.Util
import com.bradara.uel.R

/**
 * The main game fragment.
 */
internal class Game : Base() {
    /**
     * View binding of this fragment.
     */
    private var gameBinding: MorlFragmentGameBinding? = null

    /**
     * View binding of the toolbar part of this fragment's layout.
     */
    private var toolbarBinding: MorlToolbarBinding? = null

    /**
     * View binding of the countdown part of this fragment's layout.
     */
    private var countdownBinding: MorlCountdownBinding? = null

    /**
     * The default text color of the answer buttons.
     */
    private var defaultTextColor = 0

    /**
     * The text color of the "more" answer button when selected.
     */
    private var moreColor = 0

    /**
     * The text color of the "less" answer button when selected.
     */
    private var lessColor = 0

    /**
     * The accent color of the UI.
     */
    private var accentColor = 0

    /**
     * The countdown animator.
     */
    private var countdownAnimator: ValueAnimator? = null

    /**
     * The question currently displayed.
     */
    private var currentQuestion: Question? = null

    /**
     * The user's selected answer ("more" or "less"), or an empty string if none was selected yet.
     */
    private var selectedAnswer = ""

    /**
     * Loads the questions and shows a progress animation in the meantime.
     */
    private fun showLoading() {
        // The marker is hidden because an indeterminate spinner has no position to mark. The bar
        // is hidden while its direction and mode change, then shown again.
        countdownBinding!!.apply {
            progressMarker.visibility = View.INVISIBLE
            progressBar.apply {
                visibility = View.GONE
                indicatorDirection = CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE
                isIndeterminate = true
                visibility = View.VISIBLE
            }
        }
        // The buttons stay disabled until questions arrive. Either the questions observer or
        // showNextQuestion enables them again.
        gameBinding!!.apply {
            more.isEnabled = false
            less.isEnabled = false
        }

        // The result comes back through viewModel.questions, which the observer set up in
        // onCreateView handles.
        viewModel.requestQuestions((activity as MoreOrLessActivity).backend)
    }

    /**
     * Prepares the UI for a new quiz question.
     */
    private fun resetUi() {
        // An empty selectedAnswer is how checkAnswer tells that the countdown ran out.
        selectedAnswer = ""

        gameBinding!!.apply {
            moreStatus.visibility = View.GONE
            moreStatusLabel.visibility = View.GONE
            lessStatus.visibility = View.GONE
            lessStatusLabel.visibility = View.GONE
            // The bottom button is hidden so the player can't skip ahead before answering.
            bottomCta.visibility = View.GONE

            more.setTextColor(defaultTextColor)
            less.setTextColor(defaultTextColor)
            more.alpha = 1f
            less.alpha = 1f
        }

        countdownBinding!!.apply {
            // The countdown goes back to the neutral accent color because selectAnswer recolors it
            // to match the chosen answer.
            progressMarker.backgroundTintList = ColorStateList.valueOf(accentColor)
            progressBar.setIndicatorColor(accentColor)
        }

        (activity as MoreOrLessActivity).updateChrome(dimTop = true, dimBottom = true)
    }

    /**
     * Stores the given answer, disables the buttons, highlights the selection and checks the answer
     * after a short delay.
     *
     * @param answer The selected answer.
     */
    private fun selectAnswer(answer: String) {
        // Both buttons are disabled first so a second tap can't change the answer or run
        // checkAnswer twice.
        gameBinding!!.apply {
            more.isEnabled = false
            less.isEnabled = false
        }

        selectedAnswer = answer
        (activity as MoreOrLessActivity).apply {
            val more = selectedAnswer == "more"
            val less = selectedAnswer == "less"

            // Only the chosen side stays undimmed. For "more", this passes false, true, true,
            // true.
            setDimmed(!more, !less, true, true)
            setAnswerState(moreSelected = more, lessSelected = less)
        }

        gameBinding!!.apply {
            this.more.setTextColor(if (selectedAnswer == "more") moreColor else defaultTextColor)
            this.less.setTextColor(if (selectedAnswer == "less") lessColor else defaultTextColor)
            // The button that wasn't chosen is faded to half opacity.
            this.more.alpha = if (selectedAnswer == "more") 1.0f else 0.5f
            this.less.alpha = if (selectedAnswer == "less") 1.0f else 0.5f
        }

        // Listeners are removed before cancel because ValueAnimator.cancel reports the end to any
        // attached listener. This keeps the timeout path from reacting to the cancellation.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.cancel()

        val color = if (selectedAnswer == "more") moreColor else lessColor

        countdownBinding!!.apply {
            progressMarker.backgroundTintList = ColorStateList.valueOf(color)
            progressBar.setIndicatorColor(color)

            // The question text is cleared so the gap before checkAnswer fills it with the
            // explanation looks empty.
            quizText.text = ""
        }

        // If the view is destroyed within the 500 ms, the bindings are null and checkAnswer is
        // skipped, which avoids the !! failures it would hit.
        Handler(Looper.getMainLooper()).postDelayed({ if (gameBinding != null) this.checkAnswer() }, 500L)
    }

    /**
     * Displays a status in the corner of the "more"/"less" [FrameLayout] based on whether the given
     * [success] is `true` or `false`.
     *
     * @param success Whether the status should display a success indicator.
     */
    private fun showStatus(success: Boolean, status: FrameLayout, label: MorlTextView) {
        // The layout must hold the indicator as the status view's first child, with an ImageView
        // as the indicator's first child. The casts below fail otherwise.
        status.apply {
            visibility = View.VISIBLE
            val indicator = get(0)
            indicator.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    if (success) R.color.morl_positive else R.color.morl_error
                )
            )
            ((indicator as ViewGroup)[0] as ImageView).setImageResource(
                if (success) R.drawable.morl_ic_status_success else R.drawable.morl_ic_status_wrong
            )
        }

        label.apply {
            visibility = View.VISIBLE
            // Spaces pad the label text on both sides, like the score label in the toolbar.
            text = "   ${
                getString(
                    if (success) R.string.morl_question_label_correct else R.string.morl_question_label_wrong
                )
            }   "
        }
    }

    /**
     * Displays the result of the selected answer based on whether the answer timed out, whether it
     * was correct, or whether it was wrong.
     */
    internal fun checkAnswer() {
        // if the quiz has ended in the meantime, no result is displayed and the quiz simply ends
        if (viewModel.session.value?.quizEnded == true) {
            // Clearing the activity session means no stale session is kept after the quiz ends.
            refreshSession(true)

            (activity as MoreOrLessActivity).apply {
                replaceFragment(null)
                showQuizEnded()
            }

            return
        }

        // An empty answer means the countdown finished before any tap. That counts as a timeout
        // and ends the game at the results screen, with no explanation shown.
        if (selectedAnswer.isBlank()) {
            trackQuestionEvent(Screen.Question.Timeout)
            navigateToResults()

            return
        }

        // The answer's headline and detail are parsed from HTML and joined with a blank line, then
        // replace the question text.
        val text = "${currentQuestion?.headline?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }} \n" +
                "\n " +
                currentQuestion?.detail?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }

        countdownBinding!!.quizText.text = text

        // Each status badge goes on the side the player chose, so a wrong "more" marks the "more"
        // side as wrong.
        val success = if (selectedAnswer == "more") {
            (currentQuestion?.answer == "more").also {
                showStatus(it, gameBinding!!.moreStatus, gameBinding!!.moreStatusLabel)
            }
        } else if (selectedAnswer == "less") {
            (currentQuestion?.answer == "less").also {
                showStatus(it, gameBinding!!.lessStatus, gameBinding!!.lessStatusLabel)
            }
        } else {
            false
        }

        if (success) {
            trackQuestionEvent(Screen.Question.Correct)
            // A vote is recorded only for a correct answer, using the question's uuid and order.
            viewModel.addVote(Vote(
                    quizId = currentQuestion!!.uuid,
                    response = selectedAnswer,
                    questionOrder = currentQuestion!!.order
            ))

            // After a correct answer, play waits for this button. Its listener is set on each pass
            // because the intro path gives the same button a different listener.
            gameBinding!!.bottomCta.apply {
                setOnClickListener { handleBottomCtaClick() }
                text = getString(R.string.morl_question_next)
                visibility = View.VISIBLE
            }

            refreshSession(true)
        } else {
            trackQuestionEvent(Screen.Question.Wrong)

            // A wrong answer leaves the result on screen for two seconds and then moves on without
            // a tap. The binding check skips this if the view is gone.
            Handler(Looper.getMainLooper()).postDelayed({
                if (gameBinding != null) showNextQuestion()
            }, 2000L)
        }
    }

    /**
     * Shows the next question, or the score, if there are no more questions.
     */
    private fun showNextQuestion() {
        // The quiz-ended check comes first so a quiz that ended during the two-second wait goes to
        // the quiz-ended screen, not to another question.
        if (viewModel.session.value?.quizEnded == true) {
            (activity as MoreOrLessActivity).apply {
                replaceFragment(null)
                showQuizEnded()
            }

            return
        }

        refreshSession(false)
        resetUi()

        // questionIndex is pre-incremented, so its starting value of -1 makes the first call read
        // item 0. Once the index passes the last item, getOrNull returns null and the game goes to
        // the results screen.
        val nextQuestion = viewModel.questions.value?.items?.getOrNull(++viewModel.questionIndex)

        if (nextQuestion == null) {
            navigateToResults()
        } else {
            currentQuestion = nextQuestion

            countdownBinding!!.apply {
                quizText.text = HtmlCompat.fromHtml(nextQuestion.text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            gameBinding!!.more.isEnabled = true
            gameBinding!!.less.isEnabled = true

            // Any running countdown is cancelled with its listeners before a new one starts, so
            // only the current question can trigger checkAnswer.
            countdownAnimator?.removeAllListeners()
            countdownAnimator?.cancel()
            // A null countdownTime is passed through as is, and Util.startCountdown decides how to
            // handle it. The lambda calls checkAnswer when the countdown completes.
            countdownAnimator = Util.startCountdown(
                countdownBinding!!,
                viewModel.session.value?.countdownTime?.toInt()
            ) { ->
                checkAnswer()
            }

            // In debuggable builds the correct answer is logged. Because also returns the context,
            // navigateToResults runs only when the fragment has no context.
            context?.also {
                val appInfo = it.applicationInfo
                if ((appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    Log.d("MORL", "Correct answer: \"${currentQuestion?.answer}\"")
                }
            } ?: navigateToResults()
        }
    }

    /**
     * Pushes a fragment to display the score. If the user is logged in, this will be a [Leaderboard] fragment.
     * Otherwise, it'll be a [Submit] fragment.
     */
    internal fun navigateToResults() {
        (activity as MoreOrLessActivity).apply {
            // null is passed as the second pushFragment argument for both result screens.
            pushFragment(
                if (GamingHubAuthManager.isLoggedIn()) {
                    Leaderboard().apply {
                        // The leaderboard's back-press callback is turned on when it is pushed
                        // from here.
                        backPressedCallback.isEnabled = true
                    }
                } else {
                    Submit()
                },
                null
            )
        }
    }

    /**
     * Tracks the new [quizScreen] event.
     *
     * @param quizScreen Which screen's tracking event to send.
     */
    private fun trackQuestionEvent(quizScreen: Screen.Question) {
        // The question's order goes along as the event parameter, turned into a string.
        Tracker.track(
            context,
            quizScreen,
            TrackingParam.Param to currentQuestion?.order.toString()
        )
    }

    /**
     * Refreshes or clears the session based on whether the given [clear] parameter's value is `true` or `false`.
     *
     * @param clear Whether the session data should be cleared, or refreshed.
     */
    private fun refreshSession(clear: Boolean) {
        (activity as MoreOrLessActivity).session = if (clear) {
            // Passing true drops the activity's copy of the session, and passing false copies the
            // view model's current session into it.
            null
        } else {
            viewModel.session.value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is tied to this fragment's lifecycle. During play, back asks for
        // confirmation through Close and returns to the "morl_lobby" entry. Before the intro is
        // dismissed, back just replaces the fragment.
        activity?.onBackPressedDispatcher?.addCallback(this@Game) {
            if (viewModel.introShown.value == true) {
                (activity as MoreOrLessActivity).pushFragment(
                    Close().apply {
                        arguments = bundleOf(
                            "prompt_question" to R.string.morl_finish_game,
                            "prompt_label_yes" to R.string.morl_finish_game_yes_label,
                            "prompt_label_no" to R.string.morl_finish_game_no_label,
                            "prompt_pop_to_tag" to "morl_lobby"
                        )
                    }, null
                )
            } else {
                (activity as MoreOrLessActivity).replaceFragment(null)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.morl_fragment_game, container, false)

        gameBinding = MorlFragmentGameBinding.bind(view)
        toolbarBinding = MorlToolbarBinding.bind(view)
        // The countdown views are bound from the game layout's root, so that layout must contain
        // them.
        countdownBinding = MorlCountdownBinding.bind(gameBinding!!.root)

        toolbarBinding!!.apply {
            toolbar.fitsSystemWindows = true
            close.visibility = View.VISIBLE
            scoreBlock.visibility = View.VISIBLE
            scoreLabel.text = String.format(
                "  %s  ",
                resources.getString(R.string.morl_game_score)
            )
        }

        gameBinding!!.apply {
            // The colors are read once here and reused by resetUi and selectAnswer. Until then
            // they are 0.
            defaultTextColor = ContextCompat.getColor(root.context, R.color.morl_colorWhite)
            moreColor = ContextCompat.getColor(root.context, R.color.morl_colorSecondary)
            lessColor = ContextCompat.getColor(root.context, R.color.morl_interaction)
            accentColor = ContextCompat.getColor(root.context, R.color.morl_colorAccent)

            toolbarBinding!!.apply {
                close.setOnClickListener { handleCloseClicked() }
            }

            bottomCta.visibility = View.GONE

            more.setOnClickListener { handleMoreClicked() }
            less.setOnClickListener { handleLessClicked() }

            resetUi()

            // Once questions arrive, the spinner becomes a determinate countdown that runs
            // counterclockwise. The first question starts here only if the intro is done and no
            // question has been shown (questionIndex is -1). Otherwise handleFirstTimeCtaClick or
            // onViewCreated starts it.
            viewModel.questions.observe(viewLifecycleOwner) {
                if ((it?.items?.size ?: 0) > 0) {
                    countdownBinding!!.progressBar.isIndeterminate = false
                    countdownBinding!!.progressBar.indicatorDirection = CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE

                    if (viewModel.introShown.value == true && viewModel.questionIndex == -1) {
                        gameBinding!!.more.isEnabled = true
                        gameBinding!!.less.isEnabled = true

                        showNextQuestion()
                    }
                }
            }

            viewModel.score.observe(viewLifecycleOwner) {
                toolbarBinding!!.score.text = it.toString()
            }

            // The activity gets the current session as soon as the view exists.
            refreshSession(false)
        }

        return gameBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The countdown is stopped before the bindings are cleared so its callback can't reach
        // null bindings.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.cancel()

        // Pending delayed callbacks check gameBinding, so nulling it here cancels their effect.
        gameBinding = null
        toolbarBinding = null
        countdownBinding = null

        (activity as MoreOrLessActivity).updateChrome()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When questions are already loaded, the question starts here, before the view's lifecycle
        // becomes active. The observer then sees questionIndex 0 instead of -1 and doesn't start a
        // second one. The currentQuestion check stops a rebuilt view from skipping past the
        // question being shown.
        if (viewModel.introShown.value == true) {
            if (viewModel.questions.value?.items.isNullOrEmpty()) {
                showLoading()
            } else {
                if (currentQuestion == null) {
                    showNextQuestion()
                }
            }
        } else {
            (activity as MoreOrLessActivity).updateChrome(true, true)
            // During the intro the toolbar and countdown are hidden and the answer buttons are
            // disabled, so only the badges and the bottom button can be used.
            toolbarBinding!!.toolbar.visibility = View.GONE
            countdownBinding!!.countdown.visibility = View.INVISIBLE

            gameBinding!!.apply {
                more.isEnabled = false
                less.isEnabled = false

                Util.fadeIn(badgeMore, 300L)
                Util.fadeIn(badgeLess, 300L)

                bottomCta.apply {
                    setOnClickListener { handleFirstTimeCtaClick() }
                    text = getString(R.string.morl_game_intro_ok)
                    visibility = View.VISIBLE
                }
            }

            // The intro is tracked as the tutorial screen.
            Tracker.track(context, Screen.Tutorial)
        }
    }

    /**
     * Runs when a user clicks the close button.
     */
    private fun handleCloseClicked() {
        (activity as MoreOrLessActivity).pushFragment(
            Close().apply {
                // These arguments match the ones used for the back-press confirmation.
                arguments = bundleOf(
                    "prompt_question" to R.string.morl_finish_game,
                    "prompt_label_yes" to R.string.morl_finish_game_yes_label,
                    "prompt_label_no" to R.string.morl_finish_game_no_label,
                    "prompt_pop_to_tag" to "morl_lobby"
                )
            }, null
        )
    }

    /**
     * Runs when a user clicks the "more" button.
     */
    private fun handleMoreClicked() {
        selectAnswer("more")
    }

    /**
     * Runs when a user clicks the "less" button.
     */
    private fun handleLessClicked() {
        selectAnswer("less")
    }

    /**
     * Runs when a user clicks the bottom call to action button after a correct answer was shown.
     */
    private fun handleBottomCtaClick() {
        // Moving on here doesn't clear the session, because checkAnswer already did that after the
        // correct answer.
        showNextQuestion()
    }

    /**
     * Runs when a user clicks the bottom call to action button.
     */
    private fun handleFirstTimeCtaClick() =
        (activity as MoreOrLessActivity).apply {
            // The code below runs on the activity through apply, but the bindings and viewModel it
            // uses still belong to this fragment.
            updateChrome(true, true)

            gameBinding!!.apply {
                badgeMore.visibility = View.GONE

                badgeLess.visibility = View.GONE

                more.isEnabled = true
                less.isEnabled = true
            }

            countdownBinding!!.countdown.visibility = View.VISIBLE
            toolbarBinding!!.toolbar.visibility = View.VISIBLE

            // introShown must be set before loading. The questions observer uses it to decide
            // whether to start the first question once loading finishes.
            viewModel.introShown.value = true

            // If the questions haven't arrived, loading starts and the observer starts play later.
            // Otherwise play starts right away.
            if ((viewModel.questions.value?.items.isNullOrEmpty())) {
                showLoading()
            } else {
                showNextQuestion()
            }
        }
}
