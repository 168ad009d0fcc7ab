/*
 * Drawer item that opens a React Native game screen picked by competition id. Before the fragment
 * is built, gaming hub authentication runs again when the app login state and the hub login state
 * disagree. Then the chosen game path and the hub's initial props go to ReactNativeFragment. The
 * title is taken from the constructor, not the menu entry, and the item is placed in group 2.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import androidx.fragment.app.Fragment
import com.airbnb.android.react.navigation.ReactNativeFragment
import com.bradara.android.core.api.settings.model.MenuEntry
import com.bradara.gaminghubrncorelibrary.auth.GamingHubAuthManager
import com.bradara.gaminghubrncorelibrary.util.GamingHubUtil
import com.bradara.ucl.R
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.idp.IdpHelper

class PotwSectionItemDelegate(
    content: MenuEntry,
    override val title: String,
    private val competitionId: String
) : NavigationItemDelegate(content) {

    /**
     * "14" and "2019" get their own paths; every other id falls back to the uclpotw path.
     */
    private fun getGameIdForCompetition(competitionId: String): String {
        return when(competitionId) {
            "14" -> "Games/uelpotw"
            "2019" -> "Games/ueclpotw"
            else -> "Games/uclpotw"
        }
    }

    override fun getFragment(context: Context): Fragment {
        // Runs only when the two login states differ, and it runs before the fragment is created.
        if (IdpHelper.isUserLoggedIn() != GamingHubAuthManager.isLoggedIn()) {
            GamingHubHelper.authenticate()
        }

        return ReactNativeFragment.newInstance(getGameIdForCompetition(competitionId), GamingHubUtil.getInitProps())
    }

    /**
     * No icon resource, so the inherited active icon resolves to 0 too.
     */
    override val inactiveImageResource: Int = 0
    override val automationTestViewId: Int = R.id.automation_navigation_uclpotw_section
    override val group: Int = 2
}
