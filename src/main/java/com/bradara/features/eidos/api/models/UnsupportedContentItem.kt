package com.bradara.features.eidos.api.models

/**
 * Holds no fields. It only tags the item with the UNSUPPORTED type (one class under both names).
 */
typealias UnsupportedContentItem = com.bradara.android.core.api.eidos.model.UnsupportedContentItem
