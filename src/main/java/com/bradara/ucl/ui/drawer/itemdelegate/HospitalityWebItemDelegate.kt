/*
 * Backs a hospitality drawer item that opens a web page in a custom tab instead of a fragment:
 * navigateTo tracks the click, reads settings content by the entry's type, localizes its web link
 * and passes it to the link helper.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.LinkHelper
import com.bradara.uel.R

class HospitalityWebItemDelegate(
    val entry: MenuEntry?,
    private val settingsHelper: SettingsHelperV2,
    private val linkHelper: LinkHelper
) : NavigationItemDelegate() {

    override val menuEntry: MenuEntry? get() = entry

    override val fragment: Fragment? get() = null

    override val activeImageResourceId: Int get() = R.drawable.ic_hospitality

    override fun navigateTo(navigator: Navigator, subscriptionId: String?) {
        entry?.run {
            trackClick(subscriptionId)
            // Competition id is null, so the content is found by type alone.
            val content = settingsHelper.getContent(type, null)
            val weblink = LanguageHelper.getLocalized(content?.webLink)
            // Null or empty links open nothing, though the click is still tracked first.
            if (!TextUtils.isEmpty(weblink)) {
                weblink?.let { linkHelper.openInCustomTab(it, null) }
            }
        }
    }
}
