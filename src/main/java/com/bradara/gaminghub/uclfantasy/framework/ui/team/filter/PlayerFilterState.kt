package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.paging.PagingData
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.UiState
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

/** What the create-team player list shows. */
data class PlayerFilterState(
    val filterOptions: FilterOptions = FilterOptions(),
    val searchQuery: String = "",
    val isSearchExpanded: Boolean = false,
    val headers: List<TransferFilterHeader> = emptyList(),
    val remainingBudget: Float = 0f,
    val selectedPlayerCount: Int = 0,
    val totalAllowedPlayerCount: Int = 0,
    val selectedPlayerPlaceholder: List<PlayerPlaceholder> = emptyList(),
    val currentFocusedPlayerPosition: PlayerPosition? = null,
    val paginatedPlayerList: PagingData<Player>? = null,
    val paginatedPlayerUiStateList: PagingData<PlayerUiState>? = null,
    val showShimmerPlaceholder: Boolean = false,
    val showNoResultRound: Boolean = false,
    /** The empty-list message and animation; null while the list has players. */
    val placeHolderRes: PlaceHolderRes? = null,
    val dropDownFilterState: DropDownFilterState = DropDownFilterState(),
    val showLineupStatus: Boolean = false
) : UiState

/** The text and animation shown in place of an empty player list. */
data class PlaceHolderRes(
    @StringRes val txtRes: Int,
    @RawRes val resRaw: Int
)

/** Which of the position, price and team drop-downs narrow the list, so they show as selected. */
data class DropDownFilterState(
    val isPositionFiltered: Boolean = false,
    val isPriceFiltered: Boolean = false,
    val isTeamFiltered: Boolean = false
) {
    /** Puts this state on the drop-downs of [binding], laid out right to left when [isRTL]. */
    fun translate(binding: UclfantasyFragmentCreatePlayerFilterBinding, isRTL: Boolean) {
        binding.llDropDowns.layoutDirection =
            if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        binding.inclDdPosition.dropDownButton.isSelected = isPositionFiltered
        binding.inclDdPrice.dropDownButton.isSelected = isPriceFiltered
        binding.inclDdTeam.dropDownButton.isSelected = isTeamFiltered
    }
}
