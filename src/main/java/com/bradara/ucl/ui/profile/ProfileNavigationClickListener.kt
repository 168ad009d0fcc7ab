package com.bradara.ucl.ui.profile

import android.view.View
import com.bradara.feature.core.navigation.YourTeamsUsage

/**
 * One click listener serves two destinations, chosen by mode, and it opens them through the
 * ViewModel's openers.
 */
class ProfileNavigationClickListener(
    private val viewModel: ProfileScreenViewModel,
    // 0 opens the event companion settings, anything else the your teams hub
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Opens the event companion settings. No arguments are passed.
            0 -> viewModel.ecSettingsOpener.openSettings()
            else -> viewModel.yourTeamsHubOpener.openYourTeamsHub(YourTeamsUsage.PROFILE)
        }
    }
}
