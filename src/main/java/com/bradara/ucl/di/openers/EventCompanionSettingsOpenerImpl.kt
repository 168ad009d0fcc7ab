/*
 * Opens the event companion settings screen by copying the generated builder's arguments onto a
 * new settings fragment and passing it to the Navigator's navigateToFragment. It keeps no state of
 * its own.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.ui.settings.EcSettingsFragment
import com.bradara.android.core.ui.settings.EcSettingsFragmentBuilder
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventCompanionSettingsOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : EventCompanionSettingsOpener {
    override fun openSettings() {
        val builder = EcSettingsFragmentBuilder()
        val fragment = EcSettingsFragment()
        fragment.arguments = builder.build().arguments
        navigator.navigateToFragment(fragment)
    }
}
