/*
 * Anchor into an article that points at an item index and carries an active flag.
 */
package com.bradara.feature.eidos.ui.data

data class ArticleAnchor(
    val title: String,
    val content: String,
    val anchoredItemIndex: Int,
    val isActive: Boolean
) {
    fun copyWithActive(isActive: Boolean): ArticleAnchor {
        return copy(isActive = isActive)
    }
}
