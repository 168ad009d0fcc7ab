/*
 * Message screen showing text passed in the arguments, with a close button that goes back. A flag
 * in the arguments can limit the message to one line, and without it the text view keeps its
 * layout default.
 */
package com.bradara.uclmoreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bradara.uclmoreorless.databinding.MorlFragmentInfoBinding

class Info : Base() {

    private var _binding: MorlFragmentInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * ARG_TEXT holds the message string, and ARG_SINGLE_LINE is a boolean that limits the
         * message to one line.
         */
        const val ARG_TEXT = "arg_text"
        const val ARG_SINGLE_LINE = "arg_single_line"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MorlFragmentInfoBinding.inflate(inflater, container, false)

        binding.close.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.close.fitsSystemWindows = true

        // With no arguments or no text, the string is null and the message view shows nothing.
        binding.message.text = arguments?.getString(ARG_TEXT)

        // getBoolean returns false for a missing key, so only an explicit true applies the
        // one-line limit.
        if(arguments?.getBoolean(ARG_SINGLE_LINE) == true) {
            binding.message.maxLines = 1
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
