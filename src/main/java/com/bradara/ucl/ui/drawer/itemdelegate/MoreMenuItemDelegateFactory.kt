/*
 * Builds the bottom-navigation delegate for the "more" item. It does not take the entry it is
 * given but builds its own MenuEntry of type MORE_MENU, and it asks MoreMenuOpener for the
 * fragment.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.uel.R

class MoreMenuItemDelegateFactory(
    val context: Context,
    val opener: MoreMenuOpener
) : NavigationItemFactory {

    override fun createItemDelegate(menuEntry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate(){

            /**
             * Built once per delegate. Every Language maps to the same string, which is read from
             * context when the delegate is created, so a later locale change shows up only in a
             * newly created delegate.
             */
            override val menuEntry: MenuEntry = MenuEntry(
                true,
                CoreContent.Type.MORE_MENU,
                "GENERAL",
                Language.values().associate {
                    it to context.getString(R.string.bottom_navigation_more)
                }
            )
            /**
             * Because this is a getter, the opener is asked for a fragment on every read, not
             * once.
             */
            override val fragment: Fragment?
                get() = opener.createMoreMenuFragment()
            override val activeImageResourceId: Int = R.drawable.ic_bottom_nav_more

            override val activeImageResource: Int = R.drawable.ic_bottom_nav_more_active

        }
    }

}
