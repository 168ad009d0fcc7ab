/*
 * Runs a deferred step on the main activity, picked by the action code: opening a link for the
 * page value or starting gaming hub registration. Every branch first checks isFinishing, so a task
 * that runs after the activity starts closing does nothing.
 */
package com.bradara.ucl.ui

import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpHelper
import kotlinx.coroutines.launch

class MainActivityDeferredTask(
    private val activity: MainActivity,
    private val subPrimaryContentPage: String?,
    private val action: Int
) : Runnable {

    // 0 opens the link, any other action handles the gaming hub registration
    override fun run() {
        when (action) {
            // The page value may be null and is passed unchanged; the link helper is obtained
            // through get() only when the task runs.
            0 -> if (!activity.isFinishing) activity.linkHelper.get().handleLink(
                activity,
                subPrimaryContentPage
            )
            else -> {
                if (!activity.isFinishing) {
                    if (IdpHelper.isUserLoggedIn()) {
                        // Registration is launched in the activity's coroutine scope, so run()
                        // returns before it completes.
                        activity.coroutineScope.launch { activity.gamingHubRegister() }
                    } else {
                        val regCampaignMap = GamingHubHelper.createRegCampaignMap(subPrimaryContentPage)
                        // The signup login is shown only if the gaming hub auth manager also
                        // reports no login; otherwise this branch does nothing.
                        if (!GamingHubAuthManager.isLoggedIn()) {
                            IdpHelper.presentLogin(
                                activity,
                                LoginManagerProvider.LoginPageType.SIGNUP,
                                regCampaignMap
                            )
                        }
                    }
                }
            }
        }
    }
}
