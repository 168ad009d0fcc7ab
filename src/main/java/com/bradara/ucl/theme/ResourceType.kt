package com.bradara.ucl.theme

/**
 * Enumerates four resource kinds: drawable, font, color and raw.
 */
enum class ResourceType {
    DRAWABLE,
    FONT,
    COLOR,
    RAW
}
