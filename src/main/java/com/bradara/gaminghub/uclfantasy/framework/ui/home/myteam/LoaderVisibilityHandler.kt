/*
 * Shows or hides the loader overlay of the my-team layout with a 150 ms fade.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.goneWithFade
import com.bradara.gaminghub.uclfantasy.framework.ui.common.visibleWithFade

internal class LoaderVisibilityHandler(
    private val binding: UclfantasyFragmentMyTeamBinding
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        if (isVisible) {
            binding.inclLoader.root.visibleWithFade(150L)
            // Empty listener: clicks on the visible loader are consumed
            binding.inclLoader.root.setOnClickListener { }
        } else {
            binding.inclLoader.root.goneWithFade(150L)
            // Clearing the listener on hide drops the empty one set while visible, so the listener
            // stays in step with the overlay's visibility.
            binding.inclLoader.root.setOnClickListener(null)
        }
    }
}
