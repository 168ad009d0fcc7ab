package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.config.TransferFilterColumn
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.gaminghub.uclfantasy.business.domain.player.Player
import com.bradara.gaminghub.uclfantasy.framework.ui.PlayerPagingQueryBuilder
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.SortBy
import com.bradara.gaminghub.uclfantasy.framework.ui.team.FilterValue
import com.bradara.gaminghub.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.gaminghub.uclfantasy.framework.view.team.PlayerViewTextFormatter

/** The width of a stats column of the player lists, in dp. */
private const val HEADER_WIDTH_DP = 64

/**
 * The column headers of the player lists for the config's [columns], labelled by [store]; the one
 * [options] sorts by is selected, in its order.
 */
fun transferFilterHeaders(columns: List<TransferFilterColumn>, store: Store, options: FilterOptions?): List<TransferFilterHeader> {
    val sorted = options?.orderBy?.firstOrNull()
    return columns.map { column ->
        val header = TransferFilterHeader(
            transferFilterColumn = column,
            label = store.getTranslation(column.transKey.orEmpty()),
            width = HEADER_WIDTH_DP,
            dbColumnNameSortKeyPrimary = column.sortKey
        )
        if (sorted != null && sorted.dbColumnName == header.dbColumnName) {
            header.copy(isSelected = true, order = sorted.order)
        } else header
    }
}

/** The row of [player] in the player lists, with a cell per header of [headers]. */
fun playerUiState(
    player: Player,
    isSelected: Boolean,
    isRecoverable: Boolean,
    isDisabled: Boolean,
    headers: List<TransferFilterHeader>,
    options: FilterOptions?,
    playerPagingQueryBuilder: PlayerPagingQueryBuilder,
    playerViewTextFormatter: PlayerViewTextFormatter
): PlayerUiState {
    val valueText = playerViewTextFormatter.formatCurrencyValueString(player.value)
    val skillShort = getSkillBasedOnIndex(player.skill)?.short.orEmpty()
    return PlayerUiState(
        player = player,
        isSelected = isSelected,
        isRecoverable = isRecoverable,
        sortByColData = playerPagingQueryBuilder.getLastColumnDataBaseOnSortBy(player, options),
        isDisabled = isDisabled,
        statsDats = headers.map { header ->
            FilterValue(
                // The price column ("value") has no stats text: it shows the formatted price.
                value = playerPagingQueryBuilder.getLastColumnDataBaseOnSortBy(player, FilterOptions(sortBy = SortBy(header.dbColumnName)))
                    ?: valueText,
                star = 0f,
                skill = skillShort,
                filterHeader = header,
                alpha = if (header.disabled) 0.7f else 1f,
                vsTeamCode = null,
                vsTeamImageUrl = null
            )
        },
        playerValueText = valueText,
        vsTrans = ""
    )
}
