package com.bradara.features.eidos.api.models.legacy

/**
 * One block of an article's body as the article provider reads it; [type] tells which subclass it
 * is.
 */
abstract class ArticleItem(val type: Type) {
    enum class Type {
        PARAGRAPH,
        VIDEO,
        PHOTO,
        GALLERY,
        INFOGRAPHIC,
        TABLE,
        POLL,
        BUTTON,
        ACCORDION,
        PLAYER_COMPARISON,
        TOP_TIP,
    }
}
