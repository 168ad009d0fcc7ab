/*
 * Hosts a navigation graph in which every destination shares transitions set by one
 * TransitionSlideDirections value. Going forward, the new screen slides in along enterSlide over
 * 300 ms while the old one fades out in 300 ms and slides the same way over 600 ms. Going back,
 * the earlier screen fades in and slides along exitSlide over 300 ms, while the popped one slides
 * out along exitSlide over 600 ms.
 */
package com.bradara.feature.common.components.navigation

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.google.accompanist.navigation.animation.AnimatedNavHost

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun NavHostWithTransition(
    navController: NavHostController,
    slideDirection: TransitionSlideDirections,
    startDestination: String,
    builder: NavGraphBuilder.() -> Unit
) {

    AnimatedNavHost(navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                slideDirection.enterSlide,
                animationSpec = tween(300)
            )
        },
        exitTransition = {
            fadeOut(animationSpec = tween(300)) + slideOutOfContainer(
                slideDirection.enterSlide,
                animationSpec = tween(600)
            )
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(300)) + slideIntoContainer(
                slideDirection.exitSlide,
                animationSpec = tween(300)
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                slideDirection.exitSlide,
                animationSpec = tween(600)
            )
        },
        builder = { builder() }
    )

}
