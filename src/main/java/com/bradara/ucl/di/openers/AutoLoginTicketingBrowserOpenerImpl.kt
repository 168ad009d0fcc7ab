package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragment
import com.bradara.ucl.ui.autologinticketing.AutoLoginTicketingBrowserFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AutoLoginTicketingBrowserOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : AutoLoginTicketingBrowserOpener {
    /**
     * startUrl goes in through the builder constructor; the other values are added to the
     * built bundle by key before it is attached to a fresh fragment.
     */
    override fun openAutoLoginTicketingBrowser(args: AutoLoginTicketingBrowserOpenerArgs) {
        val bundle =
            AutoLoginTicketingBrowserFragmentBuilder(args.startUrl)
                .build().requireArguments()
                .apply {
                    putBoolean("canInjectJs", args.canInjectJs)
                    // URL_DESCRIPTION is only written when clickableText is non-null, so the key
                    // can be absent.
                    args.clickableText?.let { putString("URL_DESCRIPTION", it) }
                }

        val fragment = AutoLoginTicketingBrowserFragment()
        fragment.arguments = bundle
        navigator.navigateToFragment(fragment)
    }
}
