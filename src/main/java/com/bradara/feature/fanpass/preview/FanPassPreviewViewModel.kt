/*
 * Holds the fan pass preview screen state and exposes it to the UI as a StateFlow. On construction
 * it fills the state with the configured user's name, asks the Google Pay client whether passes
 * can be saved, and starts collecting screen-update events. getBenefits loads preview data for a
 * competition and writes it into the shared state through updateBenefits. Every write uses update
 * with copy, so any field a step does not set keeps its current value. canUseWallet is a separate
 * flow, and only those update events change it.
 */
package com.bradara.feature.fanpass.preview

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.bradara.feature.fanpass.FanPassStrings
import com.bradara.feature.fanpass.IFanPassConfig
import com.bradara.feature.fanpass.preview.flow.UpdateFanPassScreen
import com.bradara.feature.fanpass.ui.models.EmptyScreenTranslations
import com.bradara.feature.fanpass.ui.models.FanPassPreviewData
import com.bradara.feature.fanpass.ui.models.ScreenTranslations
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FanPassPreviewViewModel @Inject constructor(
    @ApplicationContext context: Context,
    internal val fanPassConfig: IFanPassConfig,
    private val updatePassScreen: UpdateFanPassScreen,
) : ViewModel() {

    /**
     * This is the state before any competition is loaded. userName is read from the config only
     * here, because updateBenefits never sets it.
     */
    internal val mutableScreenState = MutableStateFlow(
        FanPassPreviewScreenState(
            competitionId = null,
            userBenefits = emptyList(),
            extraBenefits = emptyList(),
            screenTranslations = null,
            payApiAvailable = false,
            isFanPassAvailable = false,
            fanPassNotReadyYetMessage = "",
            userName = fanPassConfig.getUser()?.name,
            qrPayload = null,
            walletUrl = null,
            badgeTitle = "",
        ),
    )

    /**
     * Read-only view for the UI; all writes go through mutableScreenState.
     */
    val screenState: StateFlow<FanPassPreviewScreenState> = mutableScreenState

    private val _canUseWallet = MutableStateFlow(false)
    val canUseWallet: StateFlow<Boolean> = _canUseWallet

    val walletClient = Pay.getClient(context)

    init {
        // A status of 0 means the pay API can be used on this device
        walletClient.getPayApiAvailabilityStatus(PayClient.RequestType.SAVE_PASSES).addOnSuccessListener { status ->
            if (status == 0) {
                // Only a successful result with status 0 changes the flag. Any other status, or a
                // failed task, leaves payApiAvailable false.
                mutableScreenState.update { it.copy(payApiAvailable = true) }
            }
        }
        viewModelScope.launch {
            updatePassScreen.updates.collect {
                // Any emission turns the flag on, whatever it carries, and this class never sets
                // it back to false.
                _canUseWallet.value = true
            }
        }
    }

    // ── Benefits ──────────────────────────────────────────────────────────────

    private fun updateBenefits(data: FanPassPreviewData, competitionId: String) {
        val langService = fanPassConfig.getFanPassLanguageService()

        // update retries the copy until it applies, so a concurrent write such as the Pay
        // availability callback is not lost. payApiAvailable, userName and badgeTitle keep their
        // current values.
        mutableScreenState.update {
            // isFanPassAvailable follows walletUrl: null or "" gives false, and any non-empty URL
            // gives true. Every text is looked up for this competitionId.
            it.copy(
                competitionId = competitionId,
                userBenefits = data.userBenefits,
                extraBenefits = data.extraBenefits,
                screenTranslations = ScreenTranslations(
                    yourBenefitsTitle = langService.getLocalizedString(competitionId, FanPassStrings.YOUR_BENEFITS),
                    extraBenefitsTitle = langService.getLocalizedString(competitionId, FanPassStrings.EXTRA_BENEFITS),
                    emptyScreenTranslations = EmptyScreenTranslations(
                        title = langService.getLocalizedString(competitionId, FanPassStrings.NO_BENEFITS_TITLE),
                        subtitle = langService.getLocalizedString(competitionId, FanPassStrings.NO_BENEFITS_SUBTITLE),
                        faq = langService.getLocalizedString(competitionId, FanPassStrings.NO_BENEFITS_FAQ),
                    ),
                    notSeeingBenefits = langService.getLocalizedString(competitionId, FanPassStrings.FANPASS_NOT_SEEING_BENEFITS),
                    faqLabel = langService.getLocalizedString(competitionId, FanPassStrings.FANPASS_OUR_FAQ),
                    notMatchTicketLabel = langService.getLocalizedString(competitionId, FanPassStrings.FANPASS_NOT_A_MATCH_TICKET),
                ),
                isFanPassAvailable = !data.walletUrl.isNullOrEmpty(),
                fanPassNotReadyYetMessage = langService.getLocalizedString(competitionId, FanPassStrings.FAN_PASS_NOT_AVAILABLE_YET),
                qrPayload = data.qrPayload,
                walletUrl = data.walletUrl,
            )
        }
    }

    /**
     * Loads preview data twice for the same competition. The first call passes false and the
     * second passes true, and each result replaces the state written before it.
     */
    fun getBenefits(competitionId: String) {
        viewModelScope.launch {
            val language = fanPassConfig.getFanPassLanguageService()
            val data = fanPassConfig.getFanPassPreviewData(competitionId, language, false)
            updateBenefits(data, competitionId)
            // The second fetch starts no earlier than one second after the first state write. If
            // viewModelScope is cancelled during this wait, the remaining steps do not run.
            delay(1_000)
            val language2 = fanPassConfig.getFanPassLanguageService()
            val data2 = fanPassConfig.getFanPassPreviewData(competitionId, language2, true)
            updateBenefits(data2, competitionId)
            // Runs last, after both writes to the screen state.
            fanPassConfig.loadBenefits(competitionId)
        }
    }
}
