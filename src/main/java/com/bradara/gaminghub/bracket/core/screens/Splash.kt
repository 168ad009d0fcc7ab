/*
 * Draws the splash screen and moves on to the next screen after a fixed pause. `Splash` layers a
 * cropped background image under a column that holds the logo, the title and, when the view model
 * has one, a sponsor block. One effect loads the sponsor and records the screen view. A second
 * effect waits for `initRequest`, then uses `navigateNext` to go to Home if `predicted` is set, or
 * to Tutorial otherwise.
 */
package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.Framework
import com.bradara.gaminghub.bracket.core.LocalNavDispatcher
import com.bradara.gaminghub.bracket.core.R
import com.bradara.gaminghub.bracket.core.theme.custom
import com.bradara.gaminghub.bracket.core.theme.themeDrawables
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.theme.themeStrings
import com.bradara.gaminghub.bracket.core.ui.SponsorLabel
import com.bradara.gaminghub.bracket.core.ui.SponsorLogo
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

import kotlinx.coroutines.delay

@Composable
internal fun Splash(
    viewModel: MainViewModel
) {
    val context = LocalContext.current
    val params = themeParams()
    val nav = LocalNavDispatcher.current
    val screenHeight = LocalConfiguration.current.screenHeightDp

    // Keyed on `Unit`, so this runs once when `Splash` enters composition; recomposition does not
    // repeat the sponsor load or the tracking call.
    LaunchedEffect(Unit) {
        viewModel.loadSponsor(params)
        trackScreen(context, params, Screen.Splash)
    }

    // Restarts whenever `initRequest` changes and does nothing while it is false. If the key
    // changes during the 1500 ms wait, the running coroutine is cancelled, so that navigation
    // never fires.
    LaunchedEffect(viewModel.initRequest) {
        if (viewModel.initRequest) {
            if (viewModel.predicted) {
                navigateNext {
                    nav.navigate(Screens.Home.route, true)
                }
            } else {
                navigateNext {
                    nav.navigate(Screens.Tutorial.route, true)
                }
            }
        }
    }

    Box(Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(themeDrawables().bgSplash),
            contentDescription = "",
            modifier = Modifier
                .matchParentSize()
                .background(Theme.colors.custom().splash),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.matchParentSize(),
            Arrangement.Top,
            Alignment.CenterHorizontally
        ) {
            // The top gap scales with the device: an 800 dp tall screen with a bias of 0.2 gives a
            // 160 dp spacer.
            Spacer(modifier = Modifier.height((screenHeight * Theme.sizes.splashTopBias).dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(
                    painter = painterResource(themeDrawables().logo),
                    contentDescription = ""
                )
                // Android resource ids are never 0, so a `splashTitle` of 0 means the theme sets
                // no title. `takeIf` then yields null and the default bracket title string is
                // used.
                stringResource(id = themeStrings().splashTitle.takeIf {
                    it != 0
                } ?: R.string.gh_bracket_title).let { title ->
                    Text(
                        text = if (Theme.typography.splashTitleUppercase) {
                            title.uppercase()
                        } else {
                            title
                        },
                        Modifier.offset(y = Theme.sizes.splashLogoTitleSpacing),
                        textAlign = TextAlign.Center,
                        style = Theme.typography.splashTitle.copy(color = inverseColor())
                    )
                }
            }

            //SponsorLabelLogo
            viewModel.sponsor?.let {
                // This spacer, the label and the logo are composed only while `viewModel.sponsor`
                // is non-null. With no sponsor, the column ends after the title.
                Spacer(modifier = Modifier.height((screenHeight * Theme.sizes.splashSponsorTopBias).dp))
                SponsorLabel(sponsor = it, modifier = Modifier.padding(bottom = 10.dp))
                SponsorLogo(sponsor = it, screen = Screen.Splash, creativeSlot = Framework.BANNER_SLOT_SPLASH)
            }
        }
    }
}

/**
 * Suspends for 1500 ms before calling `navigateCall`. Because `delay` is cancellable, cancelling
 * the caller's coroutine during the wait skips the call entirely.
 */
suspend fun navigateNext(navigateCall: () -> Unit) {
    delay(1500)
    navigateCall()
}
