package com.bradara.feature.core.panenka

/**
 * The Android resource types ResourcesLocator looks themed resources up in; each name, lower
 * case, is the resource type's own name.
 */
enum class ResourceType {
    DRAWABLE,
    RAW,
    FONT,
    COLOR,
    BOOL,
}
