/*
 * Wraps a drawer MenuEntry for a poll game, keyed by the entry's pollType, "GOT" or "POTW". It has
 * no fragment. A tap goes through navigateTo, which maps the type and competition to a GamingHub
 * game id and opens that game inside the navigator's activity scope.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.bradara.feature.common.datamodels.general.MenuEntry
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.menu.NavigationItemFactory
import com.bradara.feature.menu.models.NavigationItemDelegate
import com.bradara.feature.pollgames.api.repository.PollGamesRepository
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.gaminghub.gotw.GotwGameIds
import com.bradara.gaminghub.potw.PotwGameIds
import com.bradara.uel.R

class PollGamesItemDelegateFactory(
    repository: PollGamesRepository
) : NavigationItemFactory {

    override fun createItemDelegate(entry: MenuEntry?): NavigationItemDelegate {
        return object : NavigationItemDelegate() {
            override val menuEntry: MenuEntry? =entry
            override val fragment: Fragment?
                get() = null
            /**
             * Any other pollType, or a missing one, gets 0 as the icon id.
             */
            override val activeImageResourceId: Int = when (entry?.pollType) {
                "GOT" -> R.drawable.ic_gotw_menu_icon
                "POTW" -> R.drawable.ic_podcast
                else -> 0
            }

            override fun navigateTo(navigator: Navigator, source: String?) {
                val menuEntry = entry?: return
                // If competitionId is null, the lambda returns early and nothing opens. An unknown
                // pollType gives a null gameId, with the same result. For example, pollType "POTW"
                // with competitionId present opens PotwGameIds.forCompetition of that id.
                navigator.provideActivityScope {
                    val gameId = when(menuEntry.pollType){
                        "GOT" -> GotwGameIds.forCompetition(menuEntry.competitionId ?: return@provideActivityScope)
                        "POTW" -> PotwGameIds.forCompetition(menuEntry.competitionId ?: return@provideActivityScope)
                        else -> null
                    }
                    if(gameId != null){
                        // The game receives the entry's competitionId and activePhase under the
                        // keys "competitionId" and "phase".
                        GamingHub.open(
                            gameId,
                            bundleOf(
                                "competitionId" to menuEntry.competitionId,
                                "phase" to menuEntry.activePhase
                            ))
                    }

                }
            }
        }
    }
}
