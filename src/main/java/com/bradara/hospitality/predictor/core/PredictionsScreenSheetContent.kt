/*
 * Draws the prediction bottom sheet's content: a panel with rounded top corners and a background
 * image, a header, half-time and full-time score sections, a save button and a user-id dialog. The
 * caller owns all score text, focus and dialog-visibility state as MutableState and FocusRequester
 * objects; this code reads their values and writes them back through remembered callbacks. Both
 * sections get the same lock flag and click handler. They show as expanded only while the caller
 * marks the sheet expanded and the bottom sheet is in its Collapsed value. When the save button
 * reports a user who is not logged in, the code either flags a pending send for after
 * authentication or calls onSave directly, depending on isSaveAllowed.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.model.Match
import com.bradara.hospitality.predictor.core.theme.currentDrawables
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.ui.ButtonSave
import com.bradara.hospitality.predictor.core.ui.showUserIdDialog
import com.bradara.hospitality.predictor.core.ui.Header
import com.bradara.hospitality.predictor.core.ui.Section
import com.bradara.hospitality.predictor.core.viewmodel.MainViewModel
import com.bradara.uel.R

/**
 * Keeps no state of its own beyond remembered lambdas, and canSave is called again on each
 * recomposition to get the button's current flag.
 */
@Composable
internal fun SheetContent(
    viewModel: MainViewModel,
    match: Match,
    isExpanded: Boolean,
    userIdDialogVisible: MutableState<Boolean>,
    onBackClick: () -> Unit,
    sheetState: BottomSheetScaffoldState,
    isLocked: Boolean,
    onClick: () -> Unit,
    halfTimeHomeScore: MutableState<TextFieldValue>,
    halfTimeHomeFocus: FocusRequester,
    halfTimeAwayScore: MutableState<TextFieldValue>,
    halfTimeAwayFocus: FocusRequester,
    fullTimeHomeScore: MutableState<TextFieldValue>,
    fullTimeHomeFocus: FocusRequester,
    fullTimeAwayScore: MutableState<TextFieldValue>,
    fullTimeAwayFocus: FocusRequester,
    isSaveAllowed: Boolean,
    canSave: () -> Boolean,
    saveLoading: Boolean,
    saveSuccess: Boolean,
    onSave: () -> Unit,
    sendPendingAfterAuth: MutableState<Boolean>,
    configs: Params,
    context: Context,
) {
    // Clips to the theme's large shape with both bottom corners set to zero, so only the top
    // corners are rounded, and paints the secondary base colour inside that clip.
    Box(
        modifier = Modifier
            .clip(Theme.shapes.l.copy(bottomEnd = CornerSize(0.dp), bottomStart = CornerSize(0.dp)))
            .background(Theme.colors.base.secondary01),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the drawable to fill the Box and cuts off any overflow, and the null
        // contentDescription keeps it out of accessibility services.
        Image(
            painter = painterResource(id = currentDrawables().sheetBackground),
            contentDescription = null,
            modifier = Modifier.matchParentSize(), // covers only the Box
            contentScale = ContentScale.Crop
        )
        // Fills the Box inside 16dp padding and stacks children from the top; fillMaxSize is what
        // gives the weighted Spacer below height to take.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The remembered lambda only sets the caller's dialog flag to true, and the dialog
            // itself is drawn further down from that flag.
            Header(
                viewModel = viewModel,
                match = match,
                isExpanded = isExpanded,
                showUserIdDialog = remember(userIdDialogVisible) { { userIdDialogVisible.value = true } },
                onBackClick = onBackClick
            )

            // The half-time goals and result flag are passed as leftTeamId, leftLogo and winnerId.
            // isExpanded is true only when the caller's flag is set and the sheet's current value
            // is Collapsed, and dateInfo does nothing here.
            Section(
                titleRes = R.string.hspcore_prediction_half_time,
                match = match,
                leftTeamId = match.halfTimeHomeGoals,
                leftLogo = match.halfTimeAwayGoals,
                winnerId = match.hasHalfTimeResult(),
                isExpanded = isExpanded && (sheetState.bottomSheetState.currentValue == BottomSheetValue.Collapsed),
                locked = isLocked,
                dateInfo = {},
                onClick = onClick,
                homeScore = halfTimeHomeScore.value,
                onHomeScoreChange = remember(halfTimeHomeScore) { { newValue: TextFieldValue -> halfTimeHomeScore.value = newValue } },
                fHomeScore = halfTimeHomeFocus,
                awayScore = halfTimeAwayScore.value,
                onAwayScoreChange = remember(halfTimeAwayScore) { { newValue: TextFieldValue -> halfTimeAwayScore.value = newValue } },
                fAwayScore = halfTimeAwayFocus
            )

            // Separates the two sections with 8dp of space above and below the line.
            Divider(Modifier.padding(vertical = 8.dp), color =
                Theme.colors.neutral.ui02)

            // Mirrors the half-time section with the full-time goal values and uses the same lock,
            // click handler and expanded rule.
            Section(
                titleRes = R.string.hspcore_prediction_full_time,
                match = match,
                leftTeamId = match.fullTimeHomeGoals,
                leftLogo = match.fullTimeAwayGoals,
                winnerId = match.hasFullTimeResult(),
                isExpanded = isExpanded && (sheetState.bottomSheetState.currentValue == BottomSheetValue.Collapsed),
                locked = isLocked,
                dateInfo = remember(halfTimeAwayFocus, halfTimeAwayScore) { {
                    // moves focus back to the half-time away field with the cursor at its end
                    halfTimeAwayFocus.requestFocus()
                    // Keeps the text and collapses the selection at its end, so for text "2" the
                    // cursor goes to offset 1; writing the state back is what moves the cursor.
                    halfTimeAwayScore.value = halfTimeAwayScore.value.copy(
                        selection = TextRange(halfTimeAwayScore.value.text.length)
                    )
                } },
                onClick = onClick,
                homeScore = fullTimeHomeScore.value,
                onHomeScoreChange = remember(fullTimeHomeScore) { { newValue: TextFieldValue -> fullTimeHomeScore.value = newValue } },
                fHomeScore = fullTimeHomeFocus,
                awayScore = fullTimeAwayScore.value,
                onAwayScoreChange = remember(fullTimeAwayScore) { { newValue: TextFieldValue -> fullTimeAwayScore.value = newValue } },
                fAwayScore = fullTimeAwayFocus
            )

            // Takes all leftover height in the Column, which keeps the save button at the bottom
            // however tall the sections are.
            Spacer(Modifier.weight(1f))

            // canSave is evaluated here on each recomposition, onConfirm is a new lambda each time
            // that just runs onBackClick, and saveSuccess is passed as the read-only flag.
            ButtonSave(
                isExpanded = isExpanded,
                isSaveAllowed = isSaveAllowed,
                canSave = canSave(),
                isLoading = saveLoading,
                isReadOnly = saveSuccess,
                isLocked = isLocked,
                onConfirm = {
                    onBackClick()
                },
                onNotLoggedIn = remember(isSaveAllowed, onSave, sendPendingAfterAuth, configs) { {
                    // isSaveAllowed is read inside the lambda, so it is one of the remember keys;
                    // without it the lambda would keep the value from an earlier composition.
                    if (isSaveAllowed) {
                        // Only marks the send as pending; nothing is saved at this point.
                        sendPendingAfterAuth.value = true
                    } else {
                        // Otherwise the caller's onSave runs at once.
                        onSave()
                    }
                }}
            )
            // Reads the dialog flag during composition, so setting it from the Header recomposes
            // and shows the dialog. userId is null when match.prediction is null, and dismissing
            // clears the flag.
            showUserIdDialog(
                show = userIdDialogVisible.value,
                userId = match.prediction?.id,
                onDismiss = remember(userIdDialogVisible) { { userIdDialogVisible.value = false } }
            )
        }
    }
}
