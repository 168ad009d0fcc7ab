/*
 * Shows the splash screen, with a themed background, a logo and a title, plus a sponsor label and
 * logo when the model has a sponsor, and moves on once the view model reports an init request. On
 * first composition it asks the model to load the sponsor for the current theme parameters and
 * records a screen view. When initRequest becomes true, it waits and then navigates to Predictions
 * if the model's predicted flag is set, otherwise to Tutorial. Vertical gaps are theme fractions
 * of the screen height.
 */
package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.theme.custom
import com.bradara.gaminghub.predictor.core.theme.themeDrawables
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.theme.themeStrings
import com.bradara.gaminghub.predictor.core.ui.SponsorLabel
import com.bradara.gaminghub.predictor.core.ui.SponsorLogo
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.inverseColor

import kotlinx.coroutines.delay

@Composable
fun Splash(model: MainViewModel) {
    val context = LocalContext.current
    val params = themeParams()
    val nav = LocalNavDispatcher.current
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // The model's holders are remembered once and read through delegation, so changes to sponsor,
    // initRequest or predicted recompose this screen.
    val sponsorState by remember { model.sponsor }
    val requested by remember { model.initRequest }
    val predicted by remember { model.predicted }

    // Keyed on Unit, so sponsor loading and tracking run once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.loadSponsor(params)
        trackScreen(context, params, Screen.Splash)
    }

    // Keyed on requested, so the effect restarts whenever it changes. If it flips back to false
    // during the wait, the pending coroutine is cancelled and no navigation happens. The predicted
    // flag is read when the effect starts, before the delay.
    LaunchedEffect(requested) {
        if (requested) {
            if (predicted) {
                navigateNext { nav.navigate(Screens.Predictions.route, true) }
            } else {
                navigateNext { nav.navigate(Screens.Tutorial.route, true) }
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(themeDrawables().bgSplash),
            contentDescription = "", modifier = Modifier
                .matchParentSize()
                .background(Theme.colors.custom().splash),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .matchParentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The top gap scales with the screen. For example, a bias of 0.2 on an 800dp-tall
            // screen gives a 160dp gap.
            Spacer(
                modifier = Modifier.height(
                    (Theme.sizes.splashTopBias * screenHeightDp).dp
                )
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(themeDrawables().logo),
                    contentDescription = ""
                )
                // A zero title resource means the theme has none, so the default title is used
                var title = stringResource(themeStrings().splashTitle.takeIf { it != 0 } ?: R.string.gh_predictor_title)
                // String.uppercase() uses the invariant locale, so the result does not depend on
                // the device language.
                if (Theme.typography.splashTitleUppercase) {
                    title = title.uppercase()
                }
                // Offset shifts the drawn title but not its measured size, so the spacing does not
                // push down the sponsor block below.
                Text(
                    text = title, modifier = Modifier
                        .offset(y = Theme.sizes.splashLogoTitleSpacing),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.splashTitle.copy(color = inverseColor())
                )
            }
            // Copied into a local val so the null check smart-casts, which a delegated property
            // read does not allow.
            val sponsor = sponsorState
            if (sponsor != null) {
                // The sponsor block is placed a further fraction of the screen height below the
                // logo and title.
                Spacer(
                    modifier = Modifier.height(
                        (Theme.sizes.splashSponsorTopBias * screenHeightDp).dp
                    )
                )
                SponsorLabel(
                    sponsor, Modifier
                        .padding(bottom = 10.dp),
                    true
                )
                SponsorLogo(
                    sponsor,
                    Screen.Splash,
                    Framework.BANNER_SLOT_SPLASH
                )
            }
        }
    }
}

// Waits 1.5 seconds before running the given navigation
suspend fun navigateNext(delayed: () -> Unit) {
    // delay is cancellable, so if the calling effect is cancelled during the wait, delayed is
    // never invoked.
    delay(1500)
    delayed()
}
