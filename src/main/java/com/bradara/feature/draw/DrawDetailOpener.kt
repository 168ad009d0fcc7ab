package com.bradara.feature.draw

import com.bradara.feature.core.navigation.DrawDetailFragmentParams

/**
 * Opens the draw detail screen, for a draw id or for full draw parameters.
 */
interface DrawDetailOpener {
    fun openDraw(drawId: String)

    fun open(params: DrawDetailFragmentParams)
}
