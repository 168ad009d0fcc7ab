/*
 * Pairs a PageGroup row with the PageItem rows whose group_id column equals the group's id column.
 */
package com.bradara.gaminghub.predictor.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PageGroupWithItems(
    @Embedded
    val group: PageGroup,
    @Relation(
        entity = PageItem::class,
        parentColumn = "id",
        entityColumn = "group_id"
    )

    val items: List<PageItem>?,
)
