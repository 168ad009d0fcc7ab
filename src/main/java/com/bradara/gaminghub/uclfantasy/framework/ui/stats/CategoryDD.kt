/*
 * Immutable value with data-class equality over id, name, categoryId and cardName.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.stats

data class CategoryDD(
    val id: Int,
    val name: String,
    val categoryId: Int,
    val cardName: String
)
