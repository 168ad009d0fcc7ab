/*
 * Abstract navigation menu item built on an optional menu entry and fragment. navigateTo opens the
 * fragment through the given Navigator, then calls trackClick. trackClick reports a click only
 * when the entry has non-empty analytics data. Subclasses supply the entry, the fragment and the
 * active icon, and the title comes from the entry.
 */
package com.bradara.feature.menu.models

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

@JvmSuppressWildcards
abstract class NavigationItemDelegate : NavigationBaseItem {

    abstract val menuEntry: MenuEntry?
    abstract val fragment: Fragment?
    abstract val activeImageResourceId: Int

    /**
     * The value is read once, on first access, and cached, so later reads of activeImageResourceId
     * are not reflected.
     */
    open val activeImageResource: Int by lazy { activeImageResourceId }

    open val title: String?
        get() = menuEntry?.titleForLang()

    open val overlayIconResource: Int?
        get() = null
    var selected: Boolean = false

    open fun navigateTo(navigator: Navigator, navigationType: String?) {
        fragment?.let {
            navigator.navigateToFragment(it)
        }
        // Tracking runs even when fragment is null and nothing was navigated.
        trackClick(navigationType)
    }

    open fun trackClick(navigationType: String?) {
        menuEntry?.let {
            val analytics = it.analytics
            // Only entries that carry analytics data are tracked
            if (!analytics.isNullOrEmpty()) {
                // A missing event_action key becomes an empty string, and that value is sent both
                // as the action and as navigation_type metadata.
                val eventAction = analytics["event_action"].orEmpty()
                GlobalTrackerHelper.Click.trackClick(
                    ClickTrackingDefinition(
                        "navigation_menu",
                        eventAction,
                        navigationType.orEmpty(),
                        extraMetadata = mapOf("navigation_type" to eventAction)
                    )
                )
            }
        }
    }
}
