/*
 * Renders a fan pass preview as a scrollable column: the pass front card with badge, QR readiness
 * and wallet button, then either a benefits list or an empty-benefits view. State comes from
 * FanPassPreviewViewModel.screenState. The screen also writes into the view model's mutable state
 * and starts a benefits load whenever competitionId or canUseWallet changes. Wallet clicks are
 * tracked. When the pass is available and a wallet URL exists, the URL's last path segment is
 * passed to the view model's walletClient along with the hosting Activity.
 */
package com.bradara.feature.fanpass.preview

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.fanpass.FanPassStrings
import com.bradara.feature.fanpass.front.component.FanPassFrontComponent
import com.bradara.feature.fanpass.ui.BenefitsListComponent
import com.bradara.feature.fanpass.ui.models.EmptyScreenTranslations
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * progress reaches the front card as its padding and title as its subtitle. isExpanded and
 * isCompact decide highlighting and FAQ-link visibility in the benefits list.
 */
@Composable
fun FanPassPreviewScreen(
    viewModel: FanPassPreviewViewModel = hiltViewModel(),
    competitionId: String,
    progress: Float,
    isExpanded: Boolean = true,
    isCompact: Boolean,
    title: String,
    onBenefitClick: (benefitId: String) -> Unit,
    onFaqLinkClick: () -> Unit,
    onFanPassBackClicked: (Context) -> Unit,
) {
    val uiState by viewModel.screenState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val canUseWallet by viewModel.canUseWallet.collectAsStateWithLifecycle()

    // Runs again for a new competitionId or whenever canUseWallet flips. Each run sets the
    // localized badge title and requests benefits again.
    LaunchedEffect(key1 = competitionId, key2 = canUseWallet) {
        // A read-copy-write on the view model's mutable state, so only badgeTitle changes and
        // every other field keeps its current value.
        viewModel.mutableScreenState.value = viewModel.mutableScreenState.value.copy(
            badgeTitle = viewModel.fanPassConfig.getFanPassLanguageService().getLocalizedString(
                competitionId,
                FanPassStrings.FANPASS_BADGE_TITLE,
            ),
        )
        // This launches in viewModelScope rather than the effect's scope, so getBenefits is not
        // cancelled when the keys change or the screen leaves composition. It runs on the IO
        // dispatcher.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getBenefits(competitionId)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UefaTheme.colors.background.primary)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // badgeDetail stays null until screenTranslations is loaded. The QR payload is passed as
        // readyTrigger.
        FanPassFrontComponent(
            competitionId = competitionId,
            padding = progress,
            subtitle = title,
            badgeTitle = uiState.badgeTitle,
            badgeDetail = uiState.screenTranslations?.notMatchTicketLabel,
            readyTrigger = uiState.qrPayload,
            onInfoClick = { onFanPassBackClicked(context) },
            isReady = uiState.isFanPassAvailable,
            fanPassNotReadyYetMessage = uiState.fanPassNotReadyYetMessage,
            walletLabel = uiState.userName,
            walletEnabled = uiState.payApiAvailable,
            onWalletClick = { ctx ->
                if (viewModel.mutableScreenState.value.isFanPassAvailable) {
                    GlobalTrackerHelper.Click.trackClick(
                        ClickTrackingDefinition(
                            eventName = "spectator_fan_pass_wallet_download",
                            action = "Fan pass - Download to Wallet",
                            label = "spectator",
                        ),
                    )

                    val walletUrl = viewModel.mutableScreenState.value.walletUrl
                    // With no wallet URL, only the download click is tracked and nothing is
                    // opened.
                    if (walletUrl != null) {
                        GlobalTrackerHelper.Click.trackOutboundLink(
                            source = "Add to Google Wallet",
                            destinationURL = walletUrl,
                        )

                        // Any exception from parsing the URL or from addToWallet is caught and
                        // dropped, and the user gets no feedback.
                        runCatching {
                            // Only the final path segment is used. For example, a URL whose path
                            // ends in "/save/abc" yields "abc". A URL with no path gives null and
                            // nothing happens.
                            val deeplink = Uri.parse(walletUrl).lastPathSegment

                            if (deeplink != null) {
                                (FragmentComponentManager.findActivity(ctx) as? Activity)?.let {
                                    viewModel.walletClient.addToWallet(
                                        deeplink,
                                        activity = it,
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // A click while the pass is unavailable is only tracked.
                    GlobalTrackerHelper.Click.trackClick(
                        ClickTrackingDefinition(
                            eventName = "spectator_fan_pass_disabled_wallet",
                            action = "Fan pass - Wallet button disabled",
                            label = "spectator",
                        ),
                    )
                }
            },
        )

        // The empty view appears only when both the user and extra benefit lists are empty. This
        // also covers the state before getBenefits has filled them.
        if (uiState.userBenefits.isEmpty() && uiState.extraBenefits.isEmpty()) {
            // The weight makes the empty view take the column's remaining space, so its content
            // centres below the front card.
            Box(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The Box stays blank until screenTranslations arrives.
                uiState.screenTranslations?.let {
                    EmptyBenefits(
                        translations = it.emptyScreenTranslations,
                        onClick = onFaqLinkClick,
                    )
                }
            }
        } else {
            // With benefits present but translations not yet loaded, nothing is drawn below the
            // front card.
            uiState.screenTranslations?.let {
                BenefitsListComponent(
                    highlighted = isExpanded,
                    showFaqLink = isCompact,
                    extraBenefits = uiState.extraBenefits,
                    userBenefits = uiState.userBenefits,
                    screenTranslations = it,
                    onBenefitItemClick = { benefit -> onBenefitClick(benefit.id) },
                    onFaqLinkClick = onFaqLinkClick,
                )
            }
        }
    }
}

/**
 * Wraps each empty-screen translation in ComposeStringBuilder for the shared error component. The
 * FAQ text becomes its action, which calls onClick.
 */
@Composable
fun EmptyBenefits(
    translations: EmptyScreenTranslations,
    onClick: () -> Unit,
) {
    AppErrorComponent(
        modifier = Modifier.fillMaxSize(),
        data = AppErrorData(
            title = ComposeStringBuilder(translations.title),
            subtitle = ComposeStringBuilder(translations.subtitle),
            action = AppErrorData.Action(
                text = ComposeStringBuilder(translations.faq),
                onClick = onClick,
            ),
        ),
    )
}
