/*
 * Handles taps on the bottom navigation bar. It checks the tapped item and shows the bar except
 * for the fantasy entry. It then swaps the icons of the new and previous selections, sends a
 * click-tracking event, records the selection in the controller and pushes the item's fragment. It
 * always returns true, so the view keeps the item selected.
 */
package com.bradara.ucl.ui.bottomnavigation

import android.view.MenuItem
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class BottomNavigationItemListener(
    private val controller: BottomNavigationController,
    private val bottomNavigationView: BottomNavigationView,
    private val divider: View,
): NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        item.isChecked = true

        // Selecting the fantasy entry leaves the bar's visibility as it is.
        if (item.itemId != CoreContent.Type.FANTASY.menuEntryId()) {
            BottomNavigationController.showNavigation(bottomNavigationView, divider)
        }

        // Reselecting the current item skips icon work. Otherwise only the newly selected and
        // previously selected entries get new icons, and all others stay untouched.
        if (controller.selectedItemId != item.itemId) {
            controller.menuDelegates.keys.forEach { menuId ->
                val isSelected = menuId == item.itemId
                val deSelector = menuId == controller.selectedItemId
                when(true) {
                    isSelected -> {
                        controller.updateMenuItemIcon(bottomNavigationView, item, true)
                    }
                    deSelector -> {
                        bottomNavigationView.menu.findItem(menuId)?.let { menuItem ->
                            controller.updateMenuItemIcon(bottomNavigationView, menuItem, false)
                        }
                    }
                    else -> {

                    }
                }
            }
        }

        // Tracking runs only when a previous selection exists, so the first selection after start
        // or after reset is not tracked.
        controller.selectedItemId?.let {
            val competitionTrackingName = SettingsHelper.getCompetitionSettings(UefaCoreConfiguration.current.switcherCompetition).advertisement?.competitionTrackingName.orEmpty()
            // The more-menu entry uses a fixed action name. Other types take "event_action" from
            // the analytics of the matching bottomNavigationMenu entry, and no match means no
            // event is sent.
            val actionName = CoreContent.Type.values().firstOrNull { it.menuEntryId() == item.itemId }
                ?.let { type ->
                   if (type == CoreContent.Type.MORE_MENU) {
                       "Menu - Access more"
                   } else {
                       controller.settingsHelper
                           .getCompetitionSettings(null)
                           .bottomNavigationMenu
                           .firstOrNull { it.type == type }
                           ?.analytics?.get("event_action")
                   }
                }

            if (actionName != null) {
                GlobalTrackerHelper.Click.trackClick(
                    ClickTrackingDefinition(
                    "navigation_menu",
                    actionName,
                    competitionTrackingName,
                    extraMetadata = mapOf("navigation_type" to actionName))
                )
            }
        }

        // Recorded only after the icon and tracking steps, because both compare against the
        // previous selection.
        controller.selectedItemId = item.itemId

        // An item with no delegate or no fragment changes the selection without navigating.
        controller.menuDelegates.get(item.itemId)?.fragment?.let { fragment ->
            controller.navigator.pushFragment(fragment, false, false, false)
        }
        return true
    }


}
