/*
 * Confirmation prompt with yes and no buttons and a countdown, shown over a shaded background. The
 * question and labels come from string resource ids passed as arguments. Choosing yes, or letting
 * the countdown finish, calls close(), which either pops the back stack to a given tag or finishes
 * the activity. Choosing no, or tapping back, just goes back.
 */
package com.bradara.uclmoreorless.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bradara.uclmoreorless.MoreOrLessActivity
import com.bradara.uclmoreorless.databinding.MorlCountdownBinding
import com.bradara.uclmoreorless.databinding.MorlFragmentCloseBinding
import com.bradara.uclmoreorless.util.Util

class Close : Base() {

    companion object {
        /**
         * QUESTION, LABEL_YES and LABEL_NO hold string resource ids read with getInt, while
         * POP_TO_TAG holds a back stack tag string.
         */
        const val QUESTION: String = "prompt_question"
        const val LABEL_YES: String = "prompt_label_yes"
        const val LABEL_NO: String = "prompt_label_no"
        const val POP_TO_TAG: String = "prompt_pop_to_tag"
    }

    private var _binding: MorlFragmentCloseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared.
     */
    private val binding get() = _binding!!

    private var _bindingCountdown: MorlCountdownBinding? = null
    private val bindingCountdown get() = _bindingCountdown!!

    private var countdownAnimator: ValueAnimator? = null

    private fun back() {
        (activity as MoreOrLessActivity).onBackPressed()
    }

    private fun close() {

        // With a POP_TO_TAG argument, the submit state is reset before popping back to that tag.
        // Without one, the whole activity is finished.
        arguments?.getString(POP_TO_TAG)?.let { tag ->
            mainModel.resetSubmit()
            (activity as MoreOrLessActivity).popBackStack(tag)
        } ?: kotlin.run {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MorlFragmentCloseBinding.inflate(inflater, container, false)
        // The countdown views live inside the close layout, so their binding is attached to the
        // same root.
        _bindingCountdown = MorlCountdownBinding.bind(binding.root)

        binding.back.fitsSystemWindows = true
        binding.back.setOnClickListener {
            Util.doTouchAnim(it)
            back()
        }

        binding.yes.setOnClickListener {
            close()
        }
        binding.no.setOnClickListener {
            back()
        }

        bindingCountdown.quizText.text = resources.getString(arguments?.getInt(QUESTION) ?: 0)
        binding.yesText.text = resources.getString(arguments?.getInt(LABEL_YES) ?: 0)
        binding.noText.text = resources.getString(arguments?.getInt(LABEL_NO) ?: 0)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown before the bindings it drives are cleared. The shade switched on in
        // onViewCreated is then switched off.
        Util.cancelCountDown(countdownAnimator)

        (activity as MoreOrLessActivity).setBackgroundShade(false, false);

        _binding = null
        _bindingCountdown = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MoreOrLessActivity).setBackgroundShade(true, true);

        // The duration comes from the current session and may be null when there is no session.
        // When the countdown ends it takes the same path as yes.
        countdownAnimator = Util.startCountdown(bindingCountdown,mainModel.session.value?.countdown_time?.toInt()) {
            close()
        }
    }
}
