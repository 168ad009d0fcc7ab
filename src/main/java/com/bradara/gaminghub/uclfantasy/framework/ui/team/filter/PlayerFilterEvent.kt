package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.domain.Team
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiEvent
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.sheet.PlayerPopupAction
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

/** What the user did on the create-team player list, handed to its view model. */
sealed class PlayerFilterEvent : UiEvent {
    /** Loads the squad, budget and filters the screen starts from. */
    object InitializeRequiredData : PlayerFilterEvent()

    /** Reloads the player pages; a null [query] or [filterOptions] keeps the current one. */
    data class FetchPlayerPagination(
        val query: String? = null,
        val filterOptions: FilterOptions? = null
    ) : PlayerFilterEvent()

    data class UpdateFilterOption(val filterOptions: FilterOptions) : PlayerFilterEvent()
    data class UpdateAllTeamData(val teams: List<Team>) : PlayerFilterEvent()
    data class SearchPlayer(val query: String) : PlayerFilterEvent()
    data class OnSorting(val header: TransferFilterHeader) : PlayerFilterEvent()
    data class CheckIfPageEmpty(val itemCount: Int) : PlayerFilterEvent()

    data class PlayerInfoClick(val player: Player) : PlayerFilterEvent()
    data class PlayerItemClick(val player: Player) : PlayerFilterEvent()
    data class AddPlayer(val player: Player) : PlayerFilterEvent()
    data class RemovePlayer(val player: Player) : PlayerFilterEvent()
    data class OnPlayerPopupAction(val player: Player, val action: PlayerPopupAction) : PlayerFilterEvent()

    data class SkillPlaceHolderChanged(val playerPosition: PlayerPosition) : PlayerFilterEvent()

    /** Moves the position filter to the previous or next position. */
    data class SkillFilterSelectionMoveNext(val direction: Direction) : PlayerFilterEvent() {
        enum class Direction { PREVIOUS, NEXT }
    }

    /** Moves the focus of the chosen-players strip [recyclerView] one slot back or on. */
    data class ChangePlayerPosition(
        val direction: Direction,
        val recyclerView: RecyclerView
    ) : PlayerFilterEvent() {
        enum class Direction { PREVIOUS, NEXT }
    }

    /**
     * A tap on a slot of the chosen-players strip, at [position] of the strip; with
     * [isClearBtnClicked] the slot's clear button was tapped ([imvSwap] is that button).
     */
    data class PlayerPlaceHolderClicked(
        val playerPlaceholder: PlayerPlaceholder,
        val position: Int?,
        val isClearBtnClicked: Boolean,
        val imvSwap: View?
    ) : PlayerFilterEvent()

    data class OnPlaceHolderLongPress(val playerId: String) : PlayerFilterEvent()

    object ReviewTeamButtonClick : PlayerFilterEvent()
    object OnPositionFilterClick : PlayerFilterEvent()
    object OnPriceFilterClick : PlayerFilterEvent()
    object OnTeamFilterClick : PlayerFilterEvent()
    object SearchButtonClick : PlayerFilterEvent()
    object CloseSearchButtonClick : PlayerFilterEvent()
}
