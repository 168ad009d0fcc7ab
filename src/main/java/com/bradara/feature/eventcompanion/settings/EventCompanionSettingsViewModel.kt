/*
 * Builds and holds the state of the event companion settings screen. There is one page per
 * competition that has event companion content, and each page has a header, a footer, the user's
 * matches and a host-city section. State lives in MutableStateFlows: the pages start as Loading,
 * the sync icon starts as Success, and the host-city bottom sheet starts as null. The init block
 * starts two coroutines: one collects ecSettingsConfig.observeSettings() into a
 * SettingsPagesCollector, and one runs a LastUpdatedTimeRefresher. getInitialData builds every
 * page by calling getEcoPlaces and buildHostyCitySection for each competition, while the sync
 * handler reuses getEcoPlaces to replace the tickets of just one page.
 */
package com.bradara.feature.eventcompanion.settings

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.getDisplayName
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.core.panenka.compose.themeForPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.eventcompanion.api.models.ECNetworkResponseWrapper
import com.bradara.feature.eventcompanion.api.settings.EcSettingsRepository
import com.bradara.feature.eventcompanion.oboarding.buildTicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettinggsFooterUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHeaderUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHostCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsMultiHostCities
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcYourMatchesUiModel
import com.bradara.feature.eventcompanion.ui.components.settings.models.HostCityBottomSheetData
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.EventCompanionMapper
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EventCompanionSettingsViewModel
/**
 * competitionSwitcher is a plain constructor parameter, not a property, so it is read only while
 * theme is initialized and is not kept afterwards.
 */
@Inject
internal constructor(
    val application: Application,
    val themeProvider: ThemeProvider,
    val ecLanguageService: ECLanguageService,
    val rsRepository: RSRepository,
    val articleDetailOpener: ArticleDetailOpener,
    val ecSettingsConfig: ECSettingsConfig,
    internal val ecSettingsRepository: EcSettingsRepository,
    internal val eventCompanionMapper: EventCompanionMapper,
    val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val compStructureRepository: CompetitionStructureRepository,
    competitionSwitcher: CompetitionSwitcher,
    val competitionGetterHelper: CompetitionGetterHelper,
    val trackingConfig: TrackingConfig,
) : ViewModel() {

    // The handlers in this class only read this flow when it holds Success. Otherwise the sync
    // handler skips its page update, and getBottomSheetHostCityData loads the pages itself.
    internal val pagesState: MutableStateFlow<UIState<AllEcSettingsPages>> = MutableStateFlow(UIState.Loading)
    // Exposes the same MutableStateFlow instance, not a read-only view of it.
    val pagesStateFlow = pagesState
    // Starts as Success, with the login state read once when the ViewModel is built.
    internal val syncState: MutableStateFlow<UIState<EcSettingsSyncUiState>> =
        MutableStateFlow(
            UIState.Success(
                EcSettingsSyncUiState(
                    iconResId = R.drawable.actions_sync,
                    isIconEnabled = IdpHelper.isUserLoggedIn(),
                )
            )
        )
    val syncStateFlow = syncState
    // Computed once, at construction, from the remote content of the competition that
    // competitionSwitcher returns at that moment. If there is no content, themeForPhase receives
    // null. getInitialData uses its own per-competition theme, which shadows this property.
    val theme =
        this@EventCompanionSettingsViewModel.themeProvider.themeForPhase(
            rsRepository
                .getContentByType2(
                    CoreContent.Type.EVENT_COMPANION,
                    competitionId = competitionSwitcher.getCompetition().competitionId,
                )
                ?.allowedTheme
        )

    // Null means no sheet data. getBottomSheetHostCityData sets it with tryEmit, which on a
    // MutableStateFlow always succeeds.
    internal val hostCityBottomSheetState = MutableStateFlow<HostCityBottomSheetData?>(null)

    init {
        // Separate launches keep both tasks running side by side. In a single coroutine, the
        // suspending collect would hold back updateLastUpdatedTime until the settings flow
        // completed.
        viewModelScope.launch { collectSettingsFlow() }
        viewModelScope.launch { updateLastUpdatedTime() }
    }

    // Rebuilds the pages each time the login state of the settings changes.
    private suspend fun collectSettingsFlow() {
        ecSettingsConfig.observeSettings().collect(SettingsPagesCollector(this))
    }

    fun onHostCitySaveButtonClicked(competitionId: String, updatedCityData: EventCompanionCity?) {
        // Each action object is built with this view model and called through invoke inside
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { OnHostCitySaveButtonClicked(updatedCityData, this@EventCompanionSettingsViewModel, competitionId)() }
    }

    fun onSingleCitySelected(competitionId: String, selectedOption: EcSettingsSingleCity.Option) {
        // Same pattern as the save handler: the selected option and competition id go to a fresh
        // action object for each click.
        viewModelScope.launch { OnSingleCitySelected(this@EventCompanionSettingsViewModel, competitionId, selectedOption)() }
    }

    fun onDeleteButtonClicked(competitionId: String) {
        viewModelScope.launch { OnDeleteButtonClicked(this@EventCompanionSettingsViewModel, competitionId)() }
    }

    /**
     * Reloads the tickets of the page of [competitionId]. The sync icon shows loading meanwhile
     * and gets its former state back afterwards; other pages stay as they are.
     */
    fun onSyncButtonClicked(competitionId: String) {
        viewModelScope.launch {
            // Saved before the icon switches to Loading, so that it can be restored when the
            // reload ends.
            val syncUiState = syncState.value
            syncState.value = UIState.Loading
            // Passing through getEcoPlaces also stores a new last-updated time for this
            // competition when the response did not come from the cache.
            val tickets = getEcoPlaces(competitionId, ecSettingsConfig.refreshSettings())
            ((pagesState.value as? UIState.Success<*>)?.data as AllEcSettingsPages?)?.let { pages ->
                pagesState.value = UIState.Success(
                    AllEcSettingsPages(
                        pages.pages.map { page ->
                            if (page.competitionId == competitionId) {
                                // Only the tickets are replaced. Other fields of yourMatches, such
                                // as lastUpdatedTime and the translations, keep the values the
                                // page already had.
                                page.copy(yourMatches = page.yourMatches.copy(tickets = tickets))
                            } else {
                                page
                            }
                        },
                        pages.snackBarData,
                    )
                )
            }
            // Restored whether or not the pages held Success. If getEcoPlaces throws, this line is
            // not reached and the icon stays in Loading.
            syncState.value = syncUiState
        }
    }

    /**
     * Opens the sign-in of the event companion; the pages are rebuilt by the settings flow once
     * the login state changes.
     */
    fun onLoginButtonClicked() {
        // Nothing in pagesState changes here directly.
        ecSettingsConfig.login(LoginType.LOGIN, RegCampaignConstants.SPECTATOR)
    }

    // Refreshes the last-update time of every page once a minute, until the scope is cancelled.
    internal suspend fun updateLastUpdatedTime() = coroutineScope {
        // coroutineScope gives the refresher a scope tied to this call, so updateLastUpdatedTime
        // returns only after every child launched in it has finished or been cancelled.
        LastUpdatedTimeRefresher(this@EventCompanionSettingsViewModel).invoke(this)
    }

    suspend fun getBottomSheetHostCityData(index: Int) {
        // Reuse the loaded pages when available, otherwise load them
        val pages =
            ((pagesState.value as? UIState.Success<*>)?.data as AllEcSettingsPages?) ?: getInitialData()
        // index must lie within pages.pages, or this throws IndexOutOfBoundsException. Pages
        // loaded through getInitialData here are used only for this lookup and are not written to
        // pagesState.
        val page = pages.pages[index]
        // selectedCity is null for a single-city page, because the cast to
        // EcSettingsMultiHostCities fails.
        hostCityBottomSheetState.tryEmit(
            HostCityBottomSheetData(
                selectedCity = (page.hostCity as? EcSettingsMultiHostCities)?.selectedCity,
                competitionId = page.competitionId,
            )
        )
    }

    suspend fun getEcoPlaces(competitionId: String, ecResponseWrapper: ECNetworkResponseWrapper<*>): List<ECOPlace> {
        // Only fresh responses move the stored time forward. Cached ones keep the date saved
        // earlier.
        if (!ecResponseWrapper.isFromCache) {
            ecSettingsRepository.saveLastUpdatedTime(competitionId, Date())
        }

        // data is expected to be a Map keyed by competition id. For example, with data holding key
        // "A" only and competitionId "B", the lookup gives null and the mapper receives an empty
        // list. A differently shaped data throws ClassCastException.
        val listFromAPI =
            (ecResponseWrapper.data as Map<*, *>)[competitionId] as List<*>? ?: emptyList<Any?>()
        // The list elements are cast unchecked to EventCompanionTicket, so an element of another
        // type fails only when the mapper reads it.
        return this@EventCompanionSettingsViewModel.eventCompanionMapper.mapAndSortTickets(listFromAPI as List<EventCompanionTicket>, false)
    }

    suspend fun getInitialData(): AllEcSettingsPages {
        // Each competition returned here becomes one page, in the order returned.
        val competitions =
            rsRepository.getCompetitionsForContent(type = CoreContent.Type.EVENT_COMPANION, competitionId = null)

        val list = arrayListOf<EcSettingsPageUiState>()

        for (element in competitions) {
            val competitionId = element.competitionId
            val header =
                EcSettingsHeaderUiModel(
                    text =
                        ecLanguageService.translate(competitionId, ECStrings.EC_SETTINGS_HEADER)
                )
            val footer =
                EcSettinggsFooterUiModel(
                    text =
                        ecLanguageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_TITLE),
                    linkText =
                        ecLanguageService.translate(competitionId, ECStrings.ONBOARDING_NO_TICKETS_OUR_FAQS_LINK),
                )
            // refreshSettings runs once per competition inside this loop, so three competitions
            // mean three calls. Each call's response is filtered by competitionId in getEcoPlaces.
            val ecoPlaces = getEcoPlaces(competitionId, ecSettingsConfig.refreshSettings())
            val isUserLoggedIn = ecSettingsConfig.isLoggedIn()
            val resources = resourcesProvider.getDefaultResources()
            val emptyIconResId = resources.getEmptyIconResId()
            // The user data may be null, in which case the subtitle is null as well.
            val orNull = ecSettingsConfig.getUserData()
            val lastUpdateDate = ecSettingsRepository.getLastUpdatedTime(competitionId)
            val res = application.applicationContext
            // This per-competition theme is used only for the last-update model, and it shadows
            // the theme property of the class.
            val theme = themeProvider.themeForCompetition(competitionId, null, null)

            val yourMatches =
                EcYourMatchesUiModel(
                    title =
                        ecLanguageService.translate(
                            competitionId = competitionId,
                            hlsTranslation = ECStrings.ONBOARDING_MATCHES_INLINE_TITLE,
                        ),
                    subtitle =
                        orNull?.emailAddress?.let { emailAddress ->
                            if (isUserLoggedIn) {
                                // A subtitle appears only when an email address is known and the
                                // user is logged in. String.replace swaps every "%s" in the
                                // translation for the address.
                                ecLanguageService
                                    .translate(competitionId, ECStrings.EC_SETTINGS_LOGGED_IN)
                                    .replace("%s", emailAddress)
                            } else {
                                null
                            }
                        },
                    lastUpdatedTime =
                        buildLastUpdateTimeModel(
                            lastUpdateDate = lastUpdateDate,
                            context = res,
                            theme = theme,
                        ),
                    tickets = ecoPlaces,
                    yourMatchesTranslations =
                        buildTicketsScreenTranslations(
                            languageService = ecLanguageService,
                            competitionId = competitionId,
                            tickets = ecoPlaces,
                        ),
                    isUserLoggedIn = isUserLoggedIn,
                    emptyIconResId = emptyIconResId,
                    ecSettingsTranslations =
                        buildEcSettingTranslations(
                            ecLanguageService = ecLanguageService,
                            competitionId = competitionId,
                            data = orNull,
                        ),
                )
            // A null option makes the single-city choice come from the stored negative response,
            // not from any earlier selection.
            val hostCity = buildHostyCitySection(competitionId, null)

            // list is a val of a mutable ArrayList, so += resolves to plusAssign and appends in
            // place.
            list +=
                EcSettingsPageUiState(
                    competitionId = competitionId,
                    pageTitle =
                        getDisplayName(
                            competition = element,
                            categoryName = null,
                            seasonName = null,
                        ),
                    pageLogoCompResId =
                        (resourcesProvider.getCompetitionResources(competitionId, null, null)).competitionLogoId(
                            themeIdentifier = null
                        ),
                    header = header,
                    footer = footer,
                    yourMatches = yourMatches,
                    hostCity = hostCity,
                )
        }

        // Freshly built pages carry no snackbar data.
        return AllEcSettingsPages(list, snackBarData = null)
    }

    // Builds the host-city section. The single-city form is used when exactly one host city is
    // loaded, and the multi-city form is used otherwise.
    suspend fun buildHostyCitySection(
        competitionId: String,
        initialHostCityOption: EcSettingsSingleCity.Option?,
    ): EcSettingsHostCity {
        val hostCityOptions = rsRepository.loadHostCities(competitionId)
        val singleHostCity = ecSettingsRepository.getSingleCityNegativeResponse(competitionId)
        // True only for exactly one option. Zero options, like two or more, take the multi-city
        // branch.
        val userConfirmedOneHostCity =
            when (hostCityOptions.size) {
                1 -> true
                else -> false
            }
        val hostCity =
            if (userConfirmedOneHostCity) {
                // An explicit option passed in wins. Otherwise a stored negativeResponse of false
                // maps to YES and true maps to NO, and with no stored record nothing is selected.
                val initialHostCityOption =
                    initialHostCityOption
                        ?: if (singleHostCity?.negativeResponse == false) {
                            EcSettingsSingleCity.Option.YES
                        } else if (singleHostCity?.negativeResponse == true) {
                            EcSettingsSingleCity.Option.NO
                        } else {
                            null
                        }
                // single() cannot throw here, because this branch runs only when the list has
                // exactly one element.
                val single = hostCityOptions.single()

                // The title's "%s" is filled with the name of that one city.
                EcSettingsSingleCity(
                    title =
                        ecLanguageService
                            .translate(
                                competitionId = competitionId,
                                hlsTranslation = ECStrings.EC_SETTINGS_SINGLE_HOST_CITY_TITLE,
                            )
                            .replace("%s", single.name),
                    // Option index -> label
                    options =
                        mapOf(
                            0 to
                                ecLanguageService.translate(
                                    competitionId,
                                    ECStrings.EC_SETTINGS_SINGLE_CITY_CONFIRMATION,
                                ),
                            1 to
                                ecLanguageService.translate(competitionId, ECStrings.EC_SETTINGS_NO),
                        ),
                    selectedOption = initialHostCityOption,
                )
            } else {
                // When no city is stored, emptyCityText carries a prompt. Once a city is selected,
                // emptyCityText is null.
                val selectedCity = ecSettingsConfig.getCity(competitionId)
                EcSettingsMultiHostCities(
                    selectedCity = selectedCity,
                    title =
                        ecLanguageService.translate(competitionId, ECStrings.EC_SETTINGS_MULTI_HOST_CITIES_TITLE),
                    emptyCityText =
                        if (selectedCity == null) {
                            ecLanguageService.translate(competitionId, ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE)
                        } else {
                            null
                        },
                )
            }
        return hostCity
    }
}
