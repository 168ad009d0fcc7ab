/*
 * Screen showing the current session's points and the user id, with a close button that goes back.
 * When the model holds no user id, the whole bottom section is hidden instead of showing an empty
 * id.
 */
package com.bradara.uclmoreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bradara.uclmoreorless.databinding.MorlFragmentHighScoreBinding

class HighScore : Base() {

    private var _binding: MorlFragmentHighScoreBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MorlFragmentHighScoreBinding.inflate(inflater, container, false)

        binding.close.fitsSystemWindows = true
        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.score.text = mainModel.session.value?.user_points.toString()

        // The user value is a pair whose first element is shown as the id. A null user or a null
        // first element hides the bottom section.
        mainModel.user.value?.first?.let { userId ->
            binding.userId.text = userId
        } ?: kotlin.run {
            binding.bottom.visibility = View.GONE
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
