package com.bradara.feature.pollgames.di

import androidx.annotation.RawRes

/**
 * The themed resources of the poll games: the Lottie animations of the winner and of a vote (0
 * when the theme has none).
 */
interface PollgamesUiResources {
    @RawRes
    fun getWinnerLottieRes(): Int

    @RawRes
    fun getLikeLottieRes(): Int
}
