package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.base.EmptyStateComponent
import com.bradara.android.core.component.ui.compose.buttons.AnchorChip
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.uel.R

/**
 * The feed's empty state: the no-data message and a chip that opens the competition switcher, so
 * that another competition's feed can be picked. No session or card goes with that call.
 */
@Composable
fun NoCardsComponent(
    componentSwitcher: (sessionId: String, cardData: PollgamesCardUiModel?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyStateComponent(
            textResId = R.string.core_lib_no_data_available,
            iconResId = R.drawable.ic_support_information
        )
        AnchorChip(
            text = stringResource(R.string.core_switch_competition),
            selected = true,
            onClick = { componentSwitcher("", null) }
        )
    }
}
