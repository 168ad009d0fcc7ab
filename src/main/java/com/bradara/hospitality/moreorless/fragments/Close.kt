/*
 * Shows a yes/no prompt above a countdown, taking the question and both labels as string resource
 * ids from the arguments. When the countdown ends, closeDialog resets the shared view model and
 * pops back to the tag in the arguments, or finishes the activity if no tag is given. The system
 * bars are changed when the view is created and set back when it is destroyed.
 */
package com.bradara.hospitality.moreorless.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.databinding.MorlCountdownBinding
import com.bradara.hospitality.moreorless.databinding.MorlFragmentCloseBinding
import com.bradara.hospitality.moreorless.util.Util

class Close : Base() {
    private var binding: MorlFragmentCloseBinding? = null
    private var countdownBinding: MorlCountdownBinding? = null
    private var countdownAnimator: ValueAnimator? = null

    fun closeDialog() {
        val popToTag = arguments?.getString("prompt_pop_to_tag")
        if (popToTag != null) {
            viewModel.reset()
            (activity as MoreOrLessActivity).popToTag(popToTag)
        } else {
            activity?.apply(Activity::finish)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MorlFragmentCloseBinding.inflate(inflater, container, false).let { binding ->
            this.binding = binding

            // Both bindings wrap the same root, so the countdown views live inside this layout.
            countdownBinding = MorlCountdownBinding.bind(binding.root)

            binding.back.fitsSystemWindows = true

            binding.back.setOnClickListener(CloseClickListener(this, 0))
            binding.yes.setOnClickListener(CloseClickListener(this, 1))
            binding.no.setOnClickListener(CloseClickListener(this, 2))

            // With no arguments UNSET (0) is used, which is also what Bundle.getInt returns for a
            // missing key.
            countdownBinding!!.quizText.text = resources.getString(
                arguments?.getInt("prompt_question") ?: UNSET
            )

            binding.yesText.text = resources.getString(
                arguments?.getInt("prompt_label_yes") ?: UNSET
            )

            binding.noText.text = resources.getString(
                arguments?.getInt("prompt_label_no") ?: UNSET
            )

            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Listeners are removed first because cancel would otherwise notify them while the view is
        // torn down.
        countdownAnimator?.apply {
            removeAllListeners()
            cancel()
        }

        (activity as MoreOrLessActivity).updateSystemBars(false, false)

        binding = null
        countdownBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MoreOrLessActivity).updateSystemBars(true, true)

        // The returned animator is kept so onDestroyView can stop it; a session without a
        // countdown time passes null.
        countdownAnimator = Util.startCountdown(
            countdownBinding!!,
            viewModel.getSession().value?.countdownTime?.toInt()
        ) { closeDialog() }
    }

    companion object {
        private const val UNSET = 0
    }
}
