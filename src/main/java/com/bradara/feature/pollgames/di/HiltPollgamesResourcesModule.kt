package com.bradara.feature.pollgames.di

import android.content.Context

import com.bradara.feature.core.panenka.ResourcesLocator

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HiltPollgamesResourcesModule {

    fun getPollgamesUiResources(
        context: Context,
        themeIdentifiers: List<String>,
    ): PollgamesUiResources {
        // The same theme list builds the locator and is passed again to each lookup below.
        val locator = ResourcesLocator(context, themeIdentifiers)
        return object : PollgamesUiResources {
            private val _winnerLottie = "winner_lottie"
            private val _likeLottie = "like_lottie"
            // Resolved on every call rather than cached, so each getter repeats the raw-resource
            // lookup.
            override fun getWinnerLottieRes(): Int = locator.getRawId(
                _winnerLottie,
                themeIdentifiers,
            )

            override fun getLikeLottieRes(): Int = locator.getRawId(
                _likeLottie,
                themeIdentifiers,
            )
        }
    }
}
