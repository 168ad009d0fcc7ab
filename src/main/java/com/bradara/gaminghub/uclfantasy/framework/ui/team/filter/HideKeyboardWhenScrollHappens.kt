/*
 * Hides the search field's keyboard when the player list scrolls while the user drags it. A
 * scroll-state listener records whether the list is being dragged, and a scroll-change listener
 * checks that flag on each scroll step.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.hideKeyboard

internal object HideKeyboardWhenScrollHappens: (
    UclfantasyFragmentCreatePlayerFilterBinding,
    UclfantasyFragmentCreatePlayerFilterBinding,
) -> Unit {
    override fun invoke(
        binding: UclfantasyFragmentCreatePlayerFilterBinding,
        updatedBinding: UclfantasyFragmentCreatePlayerFilterBinding,
    ) {
        // Both listeners capture this local flag, so each invoke call gets its own flag, shared
        // only by the listeners it registers.
        var isUserDragging = false
        binding.rvPlayersStats.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The flag turns false once the state becomes settling or idle, so scrolling
                    // that continues after release does not hide the keyboard.
                    val scrollStateDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                    isUserDragging = scrollStateDragging
                }
            },
        )
        binding.rvPlayersStats.setOnScrollChangeListener { _, _, _, _, _ ->
            if (isUserDragging) {
                binding.edtSearch.hideKeyboard()
            }
        }
    }
}
