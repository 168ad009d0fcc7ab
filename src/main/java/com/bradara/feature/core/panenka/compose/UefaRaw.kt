package com.bradara.feature.core.panenka.compose

/**
 * Holds the `raw` resources
 */
data class UefaRaw(
    val lottie: Lottie,
)
