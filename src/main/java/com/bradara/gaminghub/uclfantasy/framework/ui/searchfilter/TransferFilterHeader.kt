package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter

import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.domain.config.TransferFilterColumn
import java.io.Serializable

/** The direction a player-list column sorts in. */
enum class Order { ASC, DESC }

/**
 * One column header of the player list: the config column it stands for, its translated label,
 * its width in dp, and whether it is the sorting column (and in which [order]) or can't be used.
 */
data class TransferFilterHeader(
    val transferFilterColumn: TransferFilterColumn,
    val label: String,
    val width: Int,
    val isSelected: Boolean = false,
    val order: Order = Order.DESC,
    val disabled: Boolean = false,
    /** A players column that sorts this header in place of [dbColumnName], when set. */
    val dbColumnNameSortKeyPrimary: String? = null
) : Serializable {
    /** The players column this header shows; empty when the config names none. */
    val dbColumnName: String get() = transferFilterColumn.dbColumnName.orEmpty()
}

/** Headers are the same item when they show the same column. */
fun getTransferFilterHeaderComparator(): DiffUtil.ItemCallback<TransferFilterHeader> =
    object : DiffUtil.ItemCallback<TransferFilterHeader>() {
        override fun areItemsTheSame(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Boolean =
            oldItem.transferFilterColumn.dbColumnName == newItem.transferFilterColumn.dbColumnName

        override fun areContentsTheSame(oldItem: TransferFilterHeader, newItem: TransferFilterHeader): Boolean =
            oldItem == newItem
    }
