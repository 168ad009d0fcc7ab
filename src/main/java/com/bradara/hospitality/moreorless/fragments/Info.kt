/*
 * Displays a message passed in the arguments, optionally limited to one line, with a close button
 * wired to NavClickListener.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.hospitality.moreorless.databinding.MorlFragmentInfoBinding

class Info : Base() {
    private var binding: MorlFragmentInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MorlFragmentInfoBinding.inflate(inflater, container, false).let { binding ->
            this.binding = binding

            binding.close.setOnClickListener(NavClickListener(this, 1))

            binding.close.fitsSystemWindows = true

            // A missing text argument leaves the message empty, since a TextView shows nothing for
            // null text.
            val text = arguments?.getString("arg_text")
            binding.message.text = text
            // Only an explicit true limits the lines; absent arguments or false keep the layout's
            // own limit.
            if (arguments?.getBoolean("arg_single_line") == true) {
                binding.message.maxLines = 1
            }

            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    companion object
}
