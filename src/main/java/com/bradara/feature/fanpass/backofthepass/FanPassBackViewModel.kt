/*
 * Loads the back-of-pass screen for one fan pass and publishes it as a single state object. The
 * view model starts with a placeholder state, and loadBackOfThePass runs in the view model's
 * coroutine scope. That call gathers the pass content, remote article tags and localized labels
 * from the injected config and repository. It then replaces the whole state in one assignment, so
 * observers see either the placeholder or a complete result.
 */
package com.bradara.feature.fanpass.backofthepass

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.fanpass.FanPassStrings
import com.bradara.feature.fanpass.IFanPassConfig
import com.bradara.feature.fanpass.backofthepass.models.BackScreenTranslations
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FanPassBackViewModel @Inject constructor(
    private val fanPassConfig: IFanPassConfig,
    private val rsRepository: RSRepository
) : ViewModel() {

    /**
     * Placeholder shown before loading: empty strings and lists, and no user, pass id or article
     * tags.
     */
    private val mutableState = MutableStateFlow(
        FanPassBackScreenState(
            user = null,
            fanPassId = null,
            backOfPassBenefitsList = emptyList(),
            translations = BackScreenTranslations(
                contactSupport = "",
                freeTravelConditions = "",
                fanPassId = ""
            ),
            faqsAndSupportArticleTag = null,
            freeTravelConditionsArticleTag = null
        )
    )
    /**
     * Exposes the same flow typed as read-only, so only this class can assign new states.
     */
    val state: StateFlow<FanPassBackScreenState>
        get() = mutableState

    /**
     * Each call starts its own coroutine, which is cancelled when the view model is cleared; if
     * two calls overlap, the one that finishes last sets the state.
     */
    fun loadBackOfThePass(fanPassId: String) {
        viewModelScope.launch {
            // The same language service passed here also supplies the three labels below, so
            // content and labels are keyed the same way.
            val backOfPassContent = fanPassConfig.getFanPassBackPassData(fanPassId, fanPassConfig.getFanPassLanguageService())
            // The repository may return null, and then both article tags stay null.
            val content = rsRepository.getContentByType(CoreContent.Type.FAN_PASS, fanPassId)
            val faqsAndSupportArticleTag = content?.faqsArticleTag
            val freeTravelConditionsArticleTag = content?.freeTravelConditionsArticleTag
            val translations = BackScreenTranslations(
                contactSupport = fanPassConfig.getFanPassLanguageService().getLocalizedString(
                    fanPassId,
                    FanPassStrings.CONTACT_SUPPORT
                ),
                freeTravelConditions = fanPassConfig.getFanPassLanguageService().getLocalizedString(
                    fanPassId,
                    FanPassStrings.FREE_TRAVEL_CONDITIONS
                ),
                fanPassId = fanPassConfig.getFanPassLanguageService().getLocalizedString(
                    fanPassId,
                    FanPassStrings.FANPASS_ID
                )
            )
            // The state's fanPassId is the QR payload from the back-of-pass content, not the id
            // passed in; the passed id only selects content and labels.
            mutableState.value = FanPassBackScreenState(
                user = fanPassConfig.getUser(),
                fanPassId = backOfPassContent.qrPayload,
                backOfPassBenefitsList = backOfPassContent.backOfPassBenefitsList,
                translations = translations,
                faqsAndSupportArticleTag = faqsAndSupportArticleTag,
                freeTravelConditionsArticleTag = freeTravelConditionsArticleTag
            )
        }
    }
}
