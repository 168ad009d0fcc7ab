/*
 * Describes one article or video; only type, id, title and imageUrl are non-null, and duration
 * defaults to null.
 */
package com.bradara.android.core.api.eidos.datamodel

import java.util.Date

data class EditorialItem(
    val type: Type,
    val id: String,
    val title: String,
    val headLine: String?,
    val altHeadline: String?,
    val publicationDate: Date?,
    val subType: String?,
    val section: String?,
    val webUrl: String?,
    val imageUrl: String,
    val duration: Int? = null
) {
    enum class Type {
        ARTICLE, VIDEO
    }
}
