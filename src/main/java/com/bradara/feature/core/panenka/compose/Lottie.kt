package com.bradara.feature.core.panenka.compose

import androidx.annotation.RawRes

/**
 * The Lottie animations of the theme (raw resource ids, 0 when the theme has none): the two
 * backgrounds of the goal celebration.
 */
data class Lottie(
    @RawRes val goalCelebrationRedLottie: Int,
    @RawRes val goalCelebrationBlueLottie: Int,
)
