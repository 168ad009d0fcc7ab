package com.bradara.gaminghub.bracket.core.util

/**
 * The share image formats; value is the ratio sent with the pick-image event.
 */
enum class ImageRatio(val value: String) {
    Landscape("16:9"),
    Portrait("9:16"),
    Square("1:1")
}
