package com.bradara.android.core.api.eidos.model

/**
 * Stands for any item whose "_type" label is not registered; it holds no fields and only tags
 * the item with the UNSUPPORTED type.
 */
class UnsupportedContentItem : ContentItem(type = Type.UNSUPPORTED)
