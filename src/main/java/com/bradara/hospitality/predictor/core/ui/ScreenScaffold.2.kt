package com.bradara.hospitality.predictor.core.ui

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.uel.R

/**
 * Wraps content with a hidden confirmation sheet. With peek height 0 and gestures off, the sheet
 * shows only when the caller changes state.
 */
@Composable
fun ScreenScaffold(close: () -> Unit, state: BottomSheetScaffoldState, content: @Composable () -> Unit) {
    // The scaffold's height leaves 32dp free at the top of the screen, e.g. an 800dp screen gives
    // 768dp.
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
                // The 48dp top padding leaves room for the icon, which is pushed 32dp down and
                // drawn over the column by its zIndex.
                Text(
                    text = stringResource(R.string.hspcore_prediction_saved_title),
                    style = Theme.typography.LR.copy(color =  Theme.colors.neutral.text01, fontWeight = FontWeight.h),
                    textAlign = TextAlign.Center)
                Text(
                    text = stringResource(R.string.hspcore_prediction_saved_text),
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp),
                    style = Theme.typography.MR.copy(color =  Theme.colors.neutral.text02),
                    textAlign = TextAlign.Center
                )
                // Only calls close; the sheet state is left to the caller.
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
        sheetBackgroundColor = Color.j,
        sheetPeekHeight = 0.dp,
        backgroundColor = Color.j
    ) {
        content()
    }
}
