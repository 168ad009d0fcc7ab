/*
 * Drives the splash screen: it refreshes remote settings, preloads sponsors, languages and
 * competition structure, then publishes a SplashScreenState and later flips it to dismissed.
 * Dismissal needs two signals: settingsLoaded, set after the state is published, and
 * readyToDismiss, set by onRemoteConfigLoaded. Both paths call dismissScreen, so whichever arrives
 * last gets past the guard. State changes go through compareAndSet retry loops on the shared
 * MutableStateFlow.
 */
package com.bradara.ucl.ui.onboarding.splashscreen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.ads.service.loadSponsorsAndNotify
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.idp.Idp
import com.bradara.idp.analytics.IdpBehavioursService
import com.bradara.ucl.helper.idp.IdpAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenFragmentViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val ecLanguageService: ECLanguageService,
    val sponsorService: SponsorsService,
    val settingsHelperV2: SettingsHelperV2,
    val rsRepository: RSRepository,
    val competitionStructureRepository: CompetitionStructureRepository,
) : ViewModel() {
    /**
     * Set only after afterLoadSettings has published a state, so a true value implies state is
     * non-null.
     */
    private var settingsLoaded = false
    var readyToDismiss = false
    /**
     * Captured when the ViewModel is created, so the minimum display time counts from
     * construction, not from loadAppData.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Null until afterLoadSettings publishes the first SplashScreenState; observers should treat
     * null as still loading.
     */
    internal val state = MutableStateFlow<SplashScreenState?>(null)

    fun dismissScreen() {
        viewModelScope.launch {
            // An early call from either path just returns; the later call, with both flags true,
            // does the work.
            if (!settingsLoaded || !readyToDismiss) return@launch
            // Keep the splash screen visible for at least 1.5 seconds
            val loadingTime = System.currentTimeMillis() - startTime
            // For example, if both signals arrive 400 ms after construction, this waits another
            // 1100 ms; after 2000 ms there is no delay.
            if (loadingTime < 1500) delay(1500 - loadingTime)
            // Read-copy-swap loop: if state changed between reading and compareAndSet, the swap
            // fails and it retries with the fresh value.
            while (true) {
                val currentValue = state.value
                // While state is still null this stays null, so dismissScreen can only flip once
                // afterLoadSettings has published a state.
                val newValue = currentValue?.copy(dismissScreen = true)
                if (state.compareAndSet(currentValue, newValue)) {
                    // The dispatcher is assigned only when none is set, so repeated dismiss calls
                    // neither reassign it nor start IdpBehavioursService again.
                    if (Idp.getInstance().analyticsEventDispatcher == null) {
                        val idp = Idp.getInstance()
                        idp.analyticsEventDispatcher = IdpAnalytics
                        // Behaviours tracking starts only for a user already logged in when the
                        // dispatcher is first attached.
                        if (Idp.getInstance().isLoggedIn()) {
                            IdpBehavioursService.start()
                        }
                    }
                    break
                }
            }
        }
    }

    /**
     * Remote config has been fetched (or failed to); the splash may go once the settings are in.
     */
    fun onRemoteConfigLoaded() {
        readyToDismiss = true
        dismissScreen()
    }

    /**
     * Any non-Success response still goes to afterLoadSettings, with null settings and an
     * exception, so the splash can still load and dismiss without remote settings.
     */
    fun loadAppData() {
        viewModelScope.launch {
            when (val result = rsRepository.refreshSettings()) {
                is NetworkResponse.Success -> {
                    afterLoadSettings(this@SplashScreenFragmentViewModel, result.body, null)
                }

                else -> {
                    afterLoadSettings(this@SplashScreenFragmentViewModel, null, Exception("Error loading RS"))
                }
            }
        }
    }

    companion object {
        /**
         * Takes the ViewModel explicitly because it lives in the companion object and has no
         * instance of its own.
         */
        private fun afterLoadSettings(
            model: SplashScreenFragmentViewModel,
            remoteSettingsModel: RemoteSettingsModel?,
            e: Exception?
        ) {
            // Computed synchronously on the calling thread, before the background loads start.
            val competitionsToRequest = model.rsRepository.getCompetitionsForContent(
                type = CoreContent.Type.LIVESCORE,
                competitionId = null
            )

            model.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    // The three loads run concurrently on the IO dispatcher; awaitAll waits for
                    // all of them, and if one throws, the rest of this coroutine is skipped and no
                    // state is published.
                    listOf(
                        async { model.sponsorService.loadSponsorsAndNotify(SponsorsService.CompetitionSource.MAIN_COMPETITION) },
                        async { model.ecLanguageService.updateLanguages(false) },
                        async { model.competitionStructureRepository.preloadCommpetitionsStructure(competitionsToRequest) },
                    ).awaitAll()
                }

                // Read after the loads finish so the sponsor list reflects what
                // loadSponsorsAndNotify fetched.
                val appSponsors = model.sponsorService.getSponsorsByTag(
                    Sponsor.Tag.APP_SPONSOR,
                    model.sponsorService.getFor(SponsorsService.CompetitionSource.MAIN_COMPETITION),
                    null,
                )
                val appVersion = SettingsHelper.getAppVersion(model.context)
                // True when the app version reports either a recommended or a required update
                // against the same constant; a null app version gives false.
                val isAppUpdateRequired = if (appVersion != null && (appVersion.isUpdateRecommended(1643644337) ||
                            appVersion.isUpdateRequired(1643644337))
                ) true else false

                // Local helper called inside the loop, so each retry rereads the current
                // competition settings.
                fun getCreativeNameForSettings(): String? {
                    val competitionSettings = model.settingsHelperV2.getCompetitionSettings(
                        UefaCoreConfiguration.current.switcherCompetition
                    )

                    return competitionSettings.advertisement?.creativeNameSponsorTracking
                }

                // Replaces whatever state exists with a fresh one instead of copying it.
                while (true) {
                    val currentValue = model.state.value
                    // dismissScreen stays false here; only the dismissScreen function sets it.
                    val newValue = SplashScreenState(
                        sponsors = appSponsors,
                        remoteSettingsModel = remoteSettingsModel,
                        showUpdateDialog = isAppUpdateRequired,
                        creativeNameSponsorTracking = getCreativeNameForSettings(),
                        throwable = e,
                        dismissScreen = false,
                    )
                    if (model.state.compareAndSet(currentValue, newValue)) {
                        break
                    }
                }
                // Set only after the swap succeeds, keeping the rule that settingsLoaded implies a
                // published state.
                model.settingsLoaded = true
                model.dismissScreen()
            }
        }
    }
}
