/*
 * Opens the notification settings screen through the injected navigator. It starts from the
 * arguments bundle the builder produces and adds a competition id only when one is given.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.android.core.ui.settings.NotificationSettingsFragment
import com.bradara.android.core.ui.settings.NotificationSettingsFragmentBuilder
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import javax.inject.Singleton

@Singleton
class NotificationSettingsOpenerImpl @Inject constructor(
        private val navigator: Navigator
) : NotificationSettingsOpener {

    override fun openNotificationSettings(competitionId: String?) {
        NotificationSettingsFragmentBuilder().build().requireArguments().run {
            val bundle = this
            // Add optional argument: competitionId
            competitionId?.let { bundle.putString("competitionId", it) }
            // Only the builder fragment's arguments bundle is kept; it is attached to a fresh
            // NotificationSettingsFragment, so a null competitionId leaves that key absent.
            navigator.navigateToFragment(NotificationSettingsFragment().apply { arguments = bundle })
        }
    }
}
