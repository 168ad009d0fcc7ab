package com.bradara.gaminghub.uclfantasy.framework

import android.view.View
import android.widget.PopupWindow
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import javax.inject.Inject

/** Builds the toolbar menu of each game screen, with labels in the game's language. */
class MenuItemHelper @Inject constructor(private val store: Store) {

    /** The screens that carry the toolbar menu. */
    enum class Screens {
        Overview,
        Matches,
        MatchDetails,
        TransferSummary,
        MakeTransfer,
        MakeSubs,
        Leaderboard,
        Leagues,
        OtherUserTeam
    }

    /**
     * The menu of [currentScreen]: the team name can be edited on the overview of a user who has a
     * team while the match day allows it; achievements show once the tournament is over; how to
     * score and the rules are always there.
     */
    fun getMenuItems(
        currentScreen: Screens,
        isNameEditable: Boolean = false,
        hasUserCreatedTeam: Boolean = false,
        isEot: Boolean = store.isEot
    ): List<SpinnerItem<MenuItemEnum>> {
        val items = mutableListOf<MenuItemEnum>()
        if (currentScreen == Screens.Overview && hasUserCreatedTeam && isNameEditable) items += MenuItemEnum.EDIT_TEAM_NAME
        items += MenuItemEnum.HOW_TO_SCORE
        items += MenuItemEnum.RULES
        if (isEot) items += MenuItemEnum.ACHIEVEMENT
        return items.map { item ->
            SpinnerItem(label = store.getTranslation(item.transKey) { item.defaultLabel }, data = item)
        }
    }
}

/** A tap on the toolbar menu popup outside its items closes the popup. */
fun onMenuPopupClick(popup: PopupWindow, view: View) {
    popup.dismiss()
}
