/*
 * Drawer item that always opens the same fixed React Native game path, whatever the competition.
 * Before creating the fragment, it re-runs gaming hub authentication when the app login state and
 * the gaming hub login state differ. It keeps the base title and group 1, and its drawable also
 * serves as the active icon.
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

class POTWItemDelegate(
    content: MenuEntry,
) : NavigationItemDelegate(content) {

    override fun getFragment(context: Context): Fragment? {
        if (IdpHelper.isUserLoggedIn() != GamingHubAuthManager.isLoggedIn()) {
            GamingHubHelper.authenticate()
        }

        return ReactNativeFragment.newInstance("Games/uelpotw/section", GamingHubUtil.getInitProps())
    }

    /**
     * Also returned by activeImageResource, since that is not overridden here.
     */
    override val inactiveImageResource: Int = R.drawable.ic_drawer_potw

    override val automationTestViewId: Int = R.id.automation_navigation_player_of_the_week
}
