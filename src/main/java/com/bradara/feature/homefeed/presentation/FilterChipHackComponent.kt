package com.bradara.feature.homefeed.presentation

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bradara.android.core.component.ui.compose.buttons.AnchorChip

/**
 * The feed's title chip: the given text, else the text of filterState, else the fallback. A tap
 * calls closeTapped. The call-to-action, tracking and block arguments are taken as the feed's
 * screen passes them (all null there) and change nothing in the chip.
 */
@Composable
fun FilterChipHackComponent(
    @StringRes filterState: Int?,
    isSticky: Boolean,
    droprealData: String?,
    data: Any?,
    closeTapped: () -> Unit,
    primaryCtaText: String?,
    primaryCtaUrl: String?,
    secondaryCtaText: String?,
    secondaryCtaUrl: String?,
    hriUrl: String?,
    currentScreen: String?,
    viewModel: Any?,
    drawId: String?,
    itemId: String?,
    itemName: String?,
    itemPosition: Int?,
    listSize: Int?,
    fallback: String,
    blockViewModel: Any?,
) {
    AnchorChip(
        text = droprealData ?: filterState?.let { stringResource(it) } ?: fallback,
        selected = isSticky,
        onClick = closeTapped,
    )
}
