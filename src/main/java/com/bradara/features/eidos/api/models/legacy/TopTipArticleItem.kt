package com.bradara.features.eidos.api.models.legacy

/**
 * A top tip of an article: its title, an optional media item above it, its text items and an
 * optional closing item. The level (1 to 3) picks the tip's style.
 */
data class TopTipArticleItem(
    val title: String,
    val firstMediaItem: ArticleItem?,
    val items: List<ArticleItem>,
    val level: Level,
    /**
     * The item that closes the tip, when it has one.
     */
    val rule: ArticleItem? = null,
) : ArticleItem(Type.TOP_TIP) {
    enum class Level {
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
    }
}
