/*
 * Enumerates sentinel states, each paired with an integer value from -1 to 2.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

enum class SentinelType(val value: Int) {
    INIT(-1),
    STOPPED(0),
    LOW_FREQUENCY(1),

    HIGH_FREQUENCY(2)
}
