/*
 * Provides a snackbar template and host restyled with the design system, and a bottom-sheet
 * scaffold. The sheet of that scaffold is a confirmation card telling the user their prediction
 * was saved. The caller passes in the BottomSheetScaffoldState, so it decides when the sheet
 * opens. The sheet's single button only calls the caller's close callback. The scaffold itself
 * shows no snackbars, so themedSnackbarHost has to be wired into a scaffold elsewhere to take
 * effect.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.uel.R

// Restyle the snackbar to match the design system
val themedSnackbar: @Composable (SnackbarData) -> Unit = { snackbarData->
    val typography = MaterialTheme.typography
    MaterialTheme(
        typography = typography.copy(
            h1 = typography.h1,
            h2 = typography.h2,
            h3 = typography.h3,
            h4 = typography.h4,
            h5 = typography.h5,
            h6 = typography.h6,
            subtitle1 = typography.subtitle1,
            subtitle2 = typography.subtitle2,
            body1 = typography.body1,
            body2 = Theme.typography.SR.copy(color = Theme.colors.neutral.text05),
            button = typography.button,
            caption = typography.caption,
            overline = typography.overline,
        )
    ) {
        // The nested MaterialTheme replaces only body2. Every other typography entry is passed
        // through unchanged, so only text drawn with body2 inside this Snackbar gets the
        // design-system style and text05 colour.
        Snackbar(
            snackbarData = snackbarData,
            backgroundColor = Theme.colors.neutral.ui06,
        )
    }
}

/**
 * Every snackbar shown through this host uses themedSnackbar instead of the default one.
 */
val themedSnackbarHost:@Composable (SnackbarHostState) -> Unit = { snackbarHostState->
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = themedSnackbar, // Add our theme aware template
    )
}

/**
 * The state is owned by the caller. close is called from the sheet's button, and content is the
 * screen drawn behind the sheet.
 */
@Composable
fun ScreenScaffold(close: () -> Unit, state: BottomSheetScaffoldState, content: @Composable () -> Unit) {
    // With a peek height of 0 and gestures disabled, the user cannot drag the sheet open, so it
    // appears only when the caller expands state. The transparent sheet and body backgrounds let
    // only the rounded card and the icon show. The height is the screen height minus 32dp; for
    // example, an 800dp screen gives 768dp. The empty snackbarHost means no snackbars are shown
    // here.
    BottomSheetScaffold(
        sheetContent = {
            Image(
                painter = painterResource(R.drawable.hspcore_ic_correct),
                contentDescription = null,
                modifier = Modifier
                    .offset(y = 32.dp)
                    .zIndex(1f)
                    .align(Alignment.CenterHorizontally)
            )
            Column(
                modifier = Modifier
                    .background(
                        color = Theme.colors.elevation.elevation02,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon above is shifted 32dp down and raised with zIndex so it overlaps the
                // card's top edge. The card's 48dp top padding keeps this title clear of it.
                Text(
                    text = stringResource(R.string.hspcore_prediction_saved_title),
                    style = Theme.typography.LR.copy(color =  Theme.colors.neutral.text01, fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Center)
                Text(
                    text = stringResource(R.string.hspcore_prediction_saved_text),
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                    style = Theme.typography.MR.copy(color =  Theme.colors.neutral.text02),
                    textAlign = TextAlign.Center
                )
                // The button does not collapse the sheet itself; hiding it, if needed, is up to
                // close.
                ButtonBorder(R.string.hspcore_prediction_saved_button) {
                    close()
                }
            }
        },
        modifier = Modifier.height((LocalConfiguration.current.screenHeightDp - 32).dp),
        scaffoldState = state,
        snackbarHost = {

        },
        sheetGesturesEnabled = false,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetPeekHeight = 0.dp,
        backgroundColor = Color.Transparent
    ) {
        // The content is drawn as the scaffold body, underneath the sheet.
        content()
    }
}
