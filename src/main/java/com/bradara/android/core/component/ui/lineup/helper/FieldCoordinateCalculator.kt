/*
 * Converts positions on a 0–1000 grid into pixel offsets within a given width or height. Each axis
 * is turned into a percentage, then into pixels. For the away team the offset is measured back
 * from the far edge, which mirrors the placement.
 */
package com.bradara.android.core.component.ui.lineup.helper

import kotlin.jvm.JvmStatic

object FieldCoordinateCalculator {

    /**
     * Both axes share the 0–1000 range, so dividing by maxX / 100 (that is, 10) gives a
     * percentage: 250 becomes 25.
     */
    private const val maxX = 1000
    private const val maxY = 1000

    @JvmStatic
    fun getRelativeXPosition(availableWidth: Float, xPosition: Int, isHomeTeam: Boolean): Float {
        return (when (isHomeTeam) {
            true -> {
                (availableWidth / 100.0f) * getXPercentage(xPosition)
            }

            false -> {
                availableWidth - (availableWidth / 100.0f) * getXPercentage(xPosition)
            }
        })
    }

    @JvmStatic
    fun getRelativeYPosition(availableHeight: Float, yPosition: Int, isHomeTeam: Boolean): Float {
        return (when (isHomeTeam) {
            true -> {
                (availableHeight / 100.0f) * getYPercentage(yPosition)
            }

            false -> {
                availableHeight - (availableHeight / 100.0f) * getYPercentage(yPosition)
            }
        })
    }

    private fun getXPercentage(xPosition: Int): Float {
        return xPosition / (maxX / 100.0f)
    }

    private fun getYPercentage(yPosition: Int): Float {
        // The extra halving maps 0–1000 onto 0–50 percent. A yPosition of 500 gives 25 percent, so
        // with a height of 800 the home result is 200 and the away result is 600.
        return yPosition / 2.0f / (maxY / 100.0f)
    }
}
