package com.bradara.gaminghub.predictor.core.ui

/**
 * Logo image size (image width, image height)
 */
object LogoSizes {
    val Normal: Pair<Int, Int> = 65 to 36
    /**
     * Same 36 height as Normal, with the width trimmed by 5.
     */
    val Narrow: Pair<Int, Int> = 60 to 36
}
