/*
 * Pairs a stored PageGroup with the PageItem rows whose groupId equals its id.
 */
package com.bradara.gaminghub.bracket.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class PageGroupWithItems(
    @Embedded
    val group: PageGroup,

    @Relation(parentColumn = "id", entityColumn = "groupId")
    val items: List<PageItem>?
)
