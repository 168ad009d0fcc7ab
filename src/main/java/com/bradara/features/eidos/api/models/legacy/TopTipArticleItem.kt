package com.bradara.features.eidos.api.models.legacy

/**
 * A top tip of an article: its title, an optional media item above it and its text items. The
 * level (1 to 3) picks the tip's style.
 */
data class TopTipArticleItem(
    val title: String,
    val firstMediaItem: ArticleItem?,
    val items: List<ArticleItem>,
    val level: Level,
) : ArticleItem(Type.TOP_TIP) {
    enum class Level {
        LEVEL_1,
        LEVEL_2,
        LEVEL_3,
    }
}
