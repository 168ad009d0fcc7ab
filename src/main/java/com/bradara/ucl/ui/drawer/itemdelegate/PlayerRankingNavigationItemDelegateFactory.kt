/*
 * Wraps a drawer MenuEntry in a NavigationItemDelegate for player rankings. The entry passes
 * through unchanged, and PlayerRankingOpener supplies the fragment each time fragment is read.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.uel.R

class PlayerRankingNavigationItemDelegateFactory(
    val opener: PlayerRankingOpener
) : NavigationItemFactory{

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate(){

            override val menuEntry: MenuEntry?
                get() = entry
            override val fragment: Fragment?
                get() = opener.createFragment()
            /**
             * Only this icon id is set here; activeImageResource keeps whatever the base class
             * defines.
             */
            override val activeImageResourceId: Int = R.drawable.ic_player_ranking_menu

        }
    }
}
