package com.bradara.features.eidos.api.models

/**
 * Holds no fields. It only tags the item with the UNSUPPORTED type.
 */
class UnsupportedContentItem : ContentItem(ContentItem.Type.UNSUPPORTED)
