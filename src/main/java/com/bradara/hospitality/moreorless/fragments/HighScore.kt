/*
 * Shows the points from the shared session and, when a user is signed in, their reference id; for
 * guests the bottom section is hidden. The close button is wired to NavClickListener with index 0.
 */
package com.bradara.hospitality.moreorless.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.moreorless.databinding.MorlFragmentHighScoreBinding

class HighScore : Base() {
    private var binding: MorlFragmentHighScoreBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        MorlFragmentHighScoreBinding.inflate(inflater, container, false).let { binding ->
            this.binding = binding

            binding.close.fitsSystemWindows = true

            binding.close.setOnClickListener(NavClickListener(this, 0))

            val session = viewModel.getSession().value
            // With no session, userPoints is null and Kotlin's toString on null shows the text
            // "null".
            binding.score.text = session?.userPoints.toString()

            // Login state is read once, at view creation, so the view does not follow later
            // sign-ins or sign-outs.
            if (GamingHubAuthManager.isLoggedIn()) {
                binding.userId.text = GamingHubAuthManager.getUser().value?.refId
            } else binding.bottom.visibility = View.GONE

            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }
}
