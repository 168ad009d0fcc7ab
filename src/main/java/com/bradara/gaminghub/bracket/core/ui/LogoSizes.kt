package com.bradara.gaminghub.bracket.core.ui

/**
 * Logo image size (image width, image height)
 */
object LogoSizes {
    val normal: Pair<Int, Int> = 65 to 36

    /**
     * Same 36 height as normal, with the width trimmed by 5.
     */
    val narrow: Pair<Int, Int> = 60 to 36
}
