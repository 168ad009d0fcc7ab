/*
 * Opens the history hub by building its fragment with "hasBottomNavigation" set to true on top of
 * the builder's arguments, then handing it to navigateToFragment. The class has no scope
 * annotation, so the injector may create a new instance per injection.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.history.ui.hub.HistoryHubFragment
import com.bradara.android.core.history.ui.hub.HistoryHubFragmentBuilder
import com.bradara.feature.core.navigation.HistoryHubOpener
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Inject

class HistoryHubOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : HistoryHubOpener {
    override fun openHistoryHub() {
        val fragment = createHistoryHubFragment()
        navigator.navigateToFragment(fragment)
    }

    override fun createHistoryHubFragment(): HistoryHubFragment {
        val bundle = HistoryHubFragmentBuilder().build().requireArguments()
        bundle.putBoolean("hasBottomNavigation", true)
        val fragment = HistoryHubFragment()
        fragment.arguments = bundle
        return fragment
    }
}
