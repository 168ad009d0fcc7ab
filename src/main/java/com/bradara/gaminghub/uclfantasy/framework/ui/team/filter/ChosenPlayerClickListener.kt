package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

/**
 * Click listener class that snaps the chosen players list to the clicked position.
 */
class ChosenPlayerClickListener(
    val index: Int,
    val binding: UclfantasyFragmentCreatePlayerFilterBinding,
    private val fragment: CreatePlayerFilterFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Uses the fragment's list binding rather than the row's, so the whole chosen-players list
        // snaps to this index.
        binding.rvChosenPlayers.snapToPosition(fragment.pagerSnapHelper, index)
    }
}
