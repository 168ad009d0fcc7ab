/*
 * Runs one round of a more-or-less quiz screen. It waits for questions from the shared model,
 * shows each one with a countdown, records a "more" or "less" pick and reveals the result. After
 * that it either offers the next question or hands off to the Submit or ending screen. Control
 * enters showNextQuestion from the questions observer, onViewCreated or the bottom button; the
 * countdown's end, or a pick routed through selectAnswer after 500 ms, leads to showAnswer. The
 * fields question and selectedAnswer carry state between these steps, and resetState clears the
 * pick and the result views before each question.
 */
package com.bradara.uclmoreorless.fragments

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.bradara.uclmoreorless.BuildConfig
import com.bradara.uclmoreorless.MoreOrLessActivity
import com.bradara.uclmoreorless.R
import com.bradara.uclmoreorless.api.model.Question
import com.bradara.uclmoreorless.api.model.Vote
import com.bradara.uclmoreorless.databinding.MorlCountdownBinding
import com.bradara.uclmoreorless.databinding.MorlFragmentGameBinding
import com.bradara.uclmoreorless.databinding.MorlToolbarBinding
import com.bradara.uclmoreorless.util.Tracker
import com.bradara.uclmoreorless.util.Util

/**
 * Game Fragment.
 *
 */
class Game: Base() {

    /**
     * The three bindings are set in onCreateView and nulled in onDestroyView; the non-null getters
     * throw outside that window, which is why the delayed callbacks check _binding before touching
     * views.
     */
    private var _binding: MorlFragmentGameBinding? = null
    private val binding get() = _binding!!

    /**
     * Toolbar and countdown bindings are bound to the game layout's root view, so they look up
     * their views inside that same layout.
     */
    private var _bindingToolbar: MorlToolbarBinding? = null
    private val bindingToolbar get() = _bindingToolbar!!

    private var _bindingCountdown: MorlCountdownBinding? = null
    private val bindingCountdown get() = _bindingCountdown!!

    /**
     * Resolved once in onCreateView before resetState runs; they stay 0 until then.
     */
    private var unselectedColor = 0
    private var moreColor = 0
    private var lessColor = 0
    private var progressColor = 0

    /**
     * Current question; null until showNextQuestion receives one, which onViewCreated uses to
     * decide whether a question still has to be shown.
     */
    private var question: Question? = null
    private var countdownAnimator: ValueAnimator? = null
    /**
     * Empty means no pick yet; showAnswer treats a blank value as a timeout.
     */
    private var selectedAnswer = ""

    /**
     * After the intro, back opens the Close prompt with the finish-game texts and the lobby tag to
     * pop to; during the intro it just pops the back stack. It always reports the press as
     * handled.
     */
    override fun onBackPress(): Boolean {
        if (mainModel.introShown.value == true) {
            with(activity as MoreOrLessActivity) {
                openFragment(Close().apply {
                    arguments = bundleOf(
                        "prompt_question" to R.string.morl_finish_game,
                        "prompt_label_yes" to R.string.morl_finish_game_yes_label,
                        "prompt_label_no" to R.string.morl_finish_game_no_label,
                        "prompt_pop_to_tag" to "morl_lobby",
                    )
                })
            }
        } else {
            (activity as MoreOrLessActivity).popBackStack()
        }

        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MorlFragmentGameBinding.inflate(inflater, container, false)
        _bindingToolbar = MorlToolbarBinding.bind(binding.root)
        _bindingCountdown = MorlCountdownBinding.bind(binding.root)

        bindingToolbar.toolbar.fitsSystemWindows = true
        bindingToolbar.close.isVisible = true
        bindingToolbar.scoreBlock.isVisible = true
        // The score label is padded with two spaces on each side.
        bindingToolbar.scoreLabel.text = "  ${getString(R.string.morl_game_score)}  "
        unselectedColor = ContextCompat.getColor(binding.root.context, R.color.morl_colorWhite)
        moreColor = ContextCompat.getColor(binding.root.context, R.color.morl_colorSecondary)
        lessColor = ContextCompat.getColor(binding.root.context, R.color.morl_interaction)
        progressColor = ContextCompat.getColor(binding.root.context, R.color.morl_colorAccent)

        // The close button cancels the running countdown before triggering the activity's back
        // handling, which ends in onBackPress above.
        bindingToolbar.close.setOnClickListener {
            Util.cancelCountDown(countdownAnimator)
            Util.doTouchAnim(it)
            activity?.onBackPressed()
        }

        binding.bottomCta.isGone = true
        binding.more.setOnClickListener { selectAnswer("more") }
        binding.less.setOnClickListener { selectAnswer("less") }

        // Runs after the colors are resolved, since it applies unselectedColor and progressColor.
        resetState()

        // When a non-empty list arrives, the bar switches from the indeterminate loading spin set
        // in initGame to a determinate counterclockwise countdown. The first question is shown
        // only when the intro is done and the model's question id is still -1.
        mainModel.questions.observe(viewLifecycleOwner) { questions ->
            if ((questions?.items?.size ?: 0) > 0) {
                bindingCountdown.progressBar.isIndeterminate = false
                bindingCountdown.progressBar.indicatorDirection = CircularProgressIndicator.INDICATOR_DIRECTION_COUNTERCLOCKWISE
                if (mainModel.introShown.value == true && mainModel.getQuestionId() == -1) {
                    binding.more.isEnabled = true
                    binding.less.isEnabled = true
                    showNextQuestion()
                }
            }
        }

        mainModel.score.observe(viewLifecycleOwner) { score ->
            bindingToolbar.score.text = score.toString()
        }

        // With the default argument this passes the current session to the ending info.
        triggerEndingMessage()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The countdown is cancelled before the bindings are cleared, because its views belong to
        // this view.
        Util.cancelCountDown(countdownAnimator)

        _binding = null
        _bindingToolbar = null
        _bindingCountdown = null

        (activity as MoreOrLessActivity).setBackgroundShade()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null introShown value counts as not shown.
        val introShown = mainModel.introShown.value ?: false
        if (introShown) {
            val items = mainModel.questions.value?.items
            // True for both a null and an empty list, so questions are requested whenever none are
            // loaded.
            if (items?.isEmpty() != false) {
                initGame()
            } else if (question == null) {
                showNextQuestion()
            }
        } else {
            (activity as MoreOrLessActivity).setBackgroundShade(true, true)
            bindingToolbar.toolbar.isGone = true
            bindingCountdown.countdown.isInvisible = true
            binding.more.isEnabled = false
            binding.less.isEnabled = false
            Util.toggleReveal(binding.badgeMore, 300)
            Util.toggleReveal(binding.badgeLess, 300)
            binding.bottomCta.setOnClickListener { v ->
                val context = v.context
                // The intro flag is saved through the shared preferences from Util before the game
                // UI is restored and questions are requested.
                mainModel.setIntroShown(Util.getSP(context))
                (activity as MoreOrLessActivity).setBackgroundShade()
                v.isGone = true
                bindingToolbar.toolbar.isVisible = true
                bindingCountdown.countdown.isVisible = true
                binding.more.isEnabled = true
                binding.less.isEnabled = true
                binding.badgeMore.isGone = true
                binding.badgeLess.isGone = true
                initGame()
            }
            binding.bottomCta.text = getString(R.string.morl_game_intro_ok)
            binding.bottomCta.isVisible = true
            Tracker.trackScreen(context, Tracker.Screen.Tutorial.getData())
        }
    }

    /**
     * Initialize Game.
     */
    private fun initGame() {
        // While questions load, the marker is hidden and the bar spins indeterminately clockwise.
        // The answer buttons stay disabled until the questions observer enables them.
        with(bindingCountdown.progressMarker) {
            visibility = View.INVISIBLE
        }

        with(bindingCountdown.progressBar) {
            visibility = View.GONE
            indicatorDirection = CircularProgressIndicator.INDICATOR_DIRECTION_CLOCKWISE
            isIndeterminate = true
            visibility = View.VISIBLE
        }

        binding.more.isEnabled = false
        binding.less.isEnabled = false
        // Results arrive through the mainModel.questions observer registered in onCreateView.
        mainModel.requestQuestions((activity as MoreOrLessActivity).api())
    }

    /**
     * Reset game state.
     */
    private fun resetState() {
        // Clears the pick, hides both result badges and the bottom button, and restores
        // full-opacity white answers and the neutral progress color.
        selectedAnswer = ""
        binding.moreStatus.isGone = true
        binding.moreStatusLabel.isGone = true
        binding.lessStatus.isGone = true
        binding.lessStatusLabel.isGone = true
        binding.bottomCta.isGone = true
        binding.more.setTextColor(unselectedColor)
        binding.less.setTextColor(unselectedColor)
        binding.more.alpha = 1f
        binding.less.alpha = 1f
        with(bindingCountdown.progressMarker) {
            backgroundTintList = ColorStateList.valueOf(progressColor)
        }
        with(bindingCountdown.progressBar) {
            setIndicatorColor(progressColor)
        }
        (activity as MoreOrLessActivity).setBackgroundShade(withAnimation = true, transparent = true)
    }

    /**
     * Mark answer.
     *
     * @param answer Selected answer - more or less.
     */
    private fun selectAnswer(answer: String) {
        // Both buttons are disabled at once, so a second tap cannot change the pick during the 500
        // ms delay.
        binding.more.isEnabled = false
        binding.less.isEnabled = false
        selectedAnswer = answer

        val isMore = selectedAnswer == "more"
        val isLess = selectedAnswer == "less"

        with(activity as MoreOrLessActivity) {
            // The side that was not picked is shaded dark; for a pick of "more", darkMore is false
            // and darkLess is true.
            setBackgroundShade(darkMore = !isMore, darkLess = !isLess, withAnimation = true, transparent = true)
            startBackgroundAnimation(false, isMore, isLess, false)
        }

        binding.more.setTextColor(if (selectedAnswer == "more") moreColor else unselectedColor)
        binding.less.setTextColor(if (selectedAnswer == "less") lessColor else unselectedColor)
        // The unpicked answer drops to half opacity.
        binding.more.alpha = if (selectedAnswer != "more") .5f else 1f
        binding.less.alpha = if (selectedAnswer != "less") .5f else 1f

        // Listeners are removed before cancel, because ValueAnimator.cancel also notifies
        // listeners of the animation's end.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.cancel()

        // Both the marker tint and the bar color take the picked side's color.
        val selectedColor = if (selectedAnswer == "more") moreColor else lessColor

        with(bindingCountdown.progressMarker) {
            backgroundTintList = ColorStateList.valueOf(selectedColor)
        }

        with(bindingCountdown.progressBar) {
            setIndicatorColor(selectedColor)
        }

        // The question text is blanked during the pause before the answers are revealed.
        bindingCountdown.quizText.text = ""

        // showAnswer runs only if the view still exists when the 500 ms delay ends.
        Handler(Looper.getMainLooper()).postDelayed({
            if (_binding != null) showAnswer()
        }, 500
        )
    }

    /**
     * Display result.
     *
     * @param isCorrectResult Is result correct.
     * @param icon Result status view.
     * @param text Result label text view.
     */
    @SuppressLint("SetTextI18n")
    private fun setupResult(isCorrectResult: Boolean, icon: ViewGroup, text: TextView) {
        // The icon's first child must be a ViewGroup whose first child is an ImageView. It is
        // tinted and given the success or wrong drawable, and the label is padded with three
        // spaces on each side.
        icon.isVisible = true
        val statusBackground = icon[0]
        statusBackground.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(requireContext(), if (isCorrectResult) R.color.morl_positive else R.color.morl_error)
        )
        ((statusBackground as ViewGroup)[0] as ImageView).setImageResource(if (isCorrectResult) R.drawable.morl_ic_status_success else R.drawable.morl_ic_status_wrong)
        text.isVisible = true
        "   ${getString(if (isCorrectResult) R.string.morl_question_label_correct else R.string.morl_question_label_wrong)}   ".also { text.text = it }
    }

    /**
     * Check answer and display result.
     */
    @SuppressLint("SetTextI18n")
    private fun showAnswer() {
        // The checks run in order: an ended session ends the game, a blank pick is a timeout that
        // goes straight to Submit, and otherwise the pick is compared.
        val session = mainModel.session.value
        if (session?.hasEnded() == true) {
            triggerEndingMessage(true)
            endGame()
            return
        }

        if (selectedAnswer.isBlank()) {
            trackScreen("timeout")
            submitGame()
            return
        }

        // Reveals both answer texts, rendered from HTML and separated by blank lines.
        bindingCountdown.quizText.text = "${question?.answer_1?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }} \n\n ${question?.answer_2?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }}"

        // Correct only when the pick equals question.result. For example, a pick of "less" against
        // a result of "more" gives false, and a wrong badge appears on the less side.
        val correct = when (selectedAnswer) {
            "more" -> (question?.result == "more").also { setupResult(it, binding.moreStatus, binding.moreStatusLabel) }
            "less" -> (question?.result == "less").also { setupResult(it, binding.lessStatus, binding.lessStatusLabel) }
            else -> false
        }

        if (correct) {
            trackScreen("correct")
            // Records the vote with the question's uuid and order plus the pick; the player then
            // advances through the bottom button.
            mainModel.setSubmitData(Vote(question!!.uuid, selectedAnswer, question!!.order))

            with(binding.bottomCta) {
                setOnClickListener { showNextQuestion() }
                text = getString(R.string.morl_question_next)
                isVisible = true
            }

            // After a correct answer, the ending info is updated with no session.
            triggerEndingMessage(true)
        } else {
            trackScreen("wrong")
            // A wrong answer leaves the result visible for 2 s, then opens Submit if the view
            // still exists.
            Handler(Looper.getMainLooper()).postDelayed({
                if (_binding != null) submitGame()
            }, 2000
            )
        }
    }

    /**
     * Display next question or redirect to Submit screen.
     */
    private fun showNextQuestion() {
        // An ended session leaves the game instead of loading another question.
        if (mainModel.session.value?.hasEnded() == true) {
            endGame()
        } else {
            triggerEndingMessage()

            resetState()
            // A null from getNextQuestion means no question is left, so the game goes to Submit.
            mainModel.getNextQuestion()?.let {
                question = it
                bindingCountdown.quizText.text = HtmlCompat.fromHtml(it.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.more.isEnabled = true
                binding.less.isEnabled = true
                Util.cancelCountDown(countdownAnimator)
                // The countdown length comes from the session's countdown_time converted to Int
                // and may be null. When it ends, showAnswer treats a still-blank pick as a
                // timeout.
                countdownAnimator = Util.startCountdown(
                    bindingCountdown, mainModel.session.value?.countdown_time?.toInt()
                ) {
                    showAnswer()
                }

                if (BuildConfig.DEBUG) {
                    // Debug builds log the expected answer.
                    Log.d("MORL", "Correct answer: \"${question?.result}\"")
                }
            } ?: run {
                submitGame()
            }
        }
    }

    /**
     * Redirect to Submit screen.
     */
    private fun submitGame() {
        (activity as MoreOrLessActivity).openFragment(Submit())
    }

    /**
     * Game finished.
     */
    private fun endGame() {
        // This screen is popped before the ending screen opens.
        with(activity as MoreOrLessActivity) {
            popBackStack()
            openEndingScreen()
        }
    }

    /**
     * Update the game ending info.
     *
     * @param brandNewMessage Pass no session instead of the current one.
     */
    private fun triggerEndingMessage(brandNewMessage: Boolean = false) {
        (activity as MoreOrLessActivity).setupGameEndingInfo(if (brandNewMessage) null else mainModel.session.value)
    }

    /**
     * Reports the question's order as a string, "null" when there is no question, with the outcome
     * "timeout", "correct" or "wrong".
     */
    private fun trackScreen(pageSubTypeValue: String) {
        Tracker.trackScreen(
            context,
            Tracker.Screen.Question.getData(
                question?.order.toString(),
                pageSubTypeValue
            )
        )
    }

    companion object {
        /**
         * Fragment tag for this screen.
         */
        const val TAG = "morl_game"
    }
}
