package com.bradara.feature.eidos.ui.data

data class ParagraphItem(
    val content: String,
    val competitionId: String,
    /**
     * Whether this paragraph is an anchor.
     */
    val isAnchor: Boolean = false,
) : ArticleItem() {
    /**
     * Empty companion object lets extensions be declared on ParagraphItem.Companion.
     */
    companion object
}
