/*
 * Click handler that switches the hub fragment between edit and read mode, then has the fragment
 * redraw its toggle and content.
 */
package com.bradara.ucl.ui.teams.yourteams

import android.view.View
import com.bradara.ucl.ui.teams.yourteams.YourTeamsHubFragment.Mode

class ModeToggleClickListener(
    private val fragment: YourTeamsHubFragment,
    val action: Int
) : View.OnClickListener {

    // action 0 switches to edit mode, any other value back to read mode
    override fun onClick(view: View?) {
        // Both branches store the new mode first and only then call renderModeToggle and
        // updateContent, so the redraw runs after the change.
        when (action) {
            0 -> {
                fragment.viewModel.mode.value = Mode.EDIT
                fragment.renderModeToggle()
                fragment.updateContent()
            }
            else -> {
                fragment.viewModel.mode.value = Mode.READ
                fragment.renderModeToggle()
                fragment.updateContent()
            }
        }
    }
}
