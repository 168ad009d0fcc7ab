/*
 * Wraps a drawer MenuEntry for the store, which opens as a link and shows an overlay launch icon.
 * navigateTo tracks the click. It then either hands the content's openInDeviceBrowser value to
 * LinkHelper.openLink or, when that value is null, opens the localized webLink in a custom tab
 * with tracking parameters.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.ucl.helper.LinkHelper
import com.bradara.uel.R

class StoreItemDelegateFactory(
    val settings: SettingsHelperV2,
    val linkHelper: LinkHelper
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate(){
            override val menuEntry: MenuEntry?
                get() = entry
            // The store is opened as a link, so there is never a fragment
            override val fragment: Fragment?
                get() {
                    val storeEntry = entry ?: return null
                    val webLink =
                        LanguageHelper.getLocalized(settings.getContent(storeEntry.type, null)?.webLink) ?: return null
                    return if (TextUtils.isEmpty(webLink)) null else null
                }
            override val activeImageResourceId: Int = R.drawable.ic_drawer_store

            override val overlayIconResource: Int? = R.drawable.ic_launch

            override fun navigateTo(navigator: Navigator, source: String?) {
                // A null entry returns before any tracking.
                val menuEntry = entry ?: return
                trackClick(source)
                // Settings content is read once and used by both branches below.
                val content = settings.getContent(menuEntry.type, null)
                val openMerchInDeviceBrowser = content?.openInDeviceBrowser
                // A non-null openInDeviceBrowser takes priority. It is passed as the link and the
                // method returns, so the webLink branch does not run.
                if (openMerchInDeviceBrowser != null) {
                    linkHelper.openLink(
                        openMerchInDeviceBrowser,
                        null,
                        false,
                        true,
                    )
                    return
                }

                // Reached only when openInDeviceBrowser is null. Nothing opens if content or its
                // localized webLink is null. The link also serves as the tracking URL, with the
                // entry's localized title as the tracking label.
                LanguageHelper.getLocalized(content?.webLink)?.run {
                        linkHelper.openInCustomTab(
                            this,
                            TrackingParams(
                                this,
                                LanguageHelper.getLocalized(menuEntry.title)
                            )
                        )
                }
            }
        }
    }
}
