/*
 * A settings row that opens the home feed through a HomeV2OpenerImpl built on each tap from the
 * injected navigator. It always passes v2Enabled, which is fixed at true.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.di.openers.HomeV2OpenerImpl

class HomeFeedSettingsItem(val navigator: Navigator) : BaseSettingsItem("Example Feed - V2") {

    val v2Enabled = true

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        val homeV2Opener = HomeV2OpenerImpl(navigator)
        homeV2Opener.openHomeFeed(v2Enabled)
    }
}
