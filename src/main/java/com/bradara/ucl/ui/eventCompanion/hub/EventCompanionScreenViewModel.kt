/*
 * Drives a tabbed event companion screen for one competition. On construction it builds the tab
 * pages from remote settings, picks the opening tab and city, and publishes an
 * EventCompanionScreenStateModel through stateFlow. A separate infoPromptFlow carries a one-off
 * deep-link snackbar or language prompt. Other fields (tickets flag, fan pass flag, city switcher
 * items, festival article id, user name) arrive later from coroutines started in init. Each of
 * those coroutines replaces stateFlow's value with a copy that changes only its own fields. UI
 * callbacks such as onCitySelected and onPageSelected update the same state and send screen
 * tracking for the current tab and city.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.helper.SpectatorAnalyticsHelper
import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.MapDisplayMode
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.getBooleanMap
import com.bradara.feature.eventcompanion.EventCompanionPage
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.IEventCompanionScreenViewModel
import com.bradara.feature.eventcompanion.InfoPrompt
import com.bradara.feature.eventcompanion.LanguagePromptData
import com.bradara.feature.eventcompanion.SnackbarPromptData
import com.bradara.feature.eventcompanion.createPage
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.eventcompanion.utils.buildCitySwitcherItem
import com.bradara.feature.eventcompanion.utils.buildDefaultCitySwitcherItem
import com.bradara.feature.eventcompanion.utils.buildTranslations
import com.bradara.feature.homefeed.presentation.utils.getEventCompanionCities
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.helper.idp.IdpHelper
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventCompanionScreenViewModel @AssistedInject constructor(
    @ApplicationContext internal val context: Context,
    @Assisted("competitionId")
    private val eventCompanionCompetitionId: String,
    @Assisted("cityName")
    private val cityName: String?,
    @Assisted("defaultCityName")
    private val defaultCityName: String?,
    @Assisted
    private val selectedTab: EventCompanionPage.ECTab,
    @Assisted("showDeepLink")
    private val showDeepLink: Boolean,
    private val spectatorAnalyticsHelper: SpectatorAnalyticsHelper,
    private val eventCompanionActiveCityService: EventCompanionActiveCityService,
    private val matchRepository: MatchRepository,
    private val eidosRepository: EidosRepository,
    private val ecLanguageService: ECLanguageService,
    internal val preferences: Preferences,
    internal val ticketsRepository: TicketsAndBenefitsRepository,
    internal val rsRepository: Lazy<RSRepository>,
    internal val competitionGetterHelper: CompetitionGetterHelper,
    private val ecSettingsOpener: EventCompanionSettingsOpener
) : IEventCompanionScreenViewModel, ViewModel() {

    /**
     * Holds the user-profile subscriptions added in updateTabsListForCity; they are disposed in
     * onCleared, because they are RxJava subscriptions and viewModelScope does not cancel them.
     */
    private val disposables = CompositeDisposable()

    @AssistedFactory
    fun interface Factory {
        fun create(
            selectedTab: EventCompanionPage.ECTab,
            @Assisted("competitionId") competitionId: String,
            @Assisted("cityName") cityName: String?,
            @Assisted("defaultCityName") defaultCityName: String?,
            @Assisted("showDeepLink") showDeepLink: Boolean
        ): EventCompanionScreenViewModel
    }

    /**
     * Returns the position of tab within pages if remote settings mark that tab enabled, or treat
     * it as enabled when no setting exists for it. Otherwise it returns 0, or -1 when pages is
     * empty. The count includes every page before the match. For example, with pages [UPDATES,
     * MATCHES, GUIDES] and tab GUIDES enabled, the result is 2; if GUIDES is missing or disabled,
     * the result is 0.
     */
    private fun indexOfEnabledTab(tab: EventCompanionPage.ECTab): Int {
        var enabledIndex = 0
        pages.forEach { page ->
            if (page.tab == tab) {
                 // Settings are read only for the matching page, so the repository is not queried
                 // for the other tabs.
                 val contentSettings =
                     rsRepository.get().getCompetitionSettings(
                         competitionGetterHelper.getCompetition(eventCompanionCompetitionId)
                     )

                     // RsTab.valueOf throws IllegalArgumentException if tab.name matches no RsTab
                     // constant, so every ECTab passed here must share a name with an RsTab.
                     val index = contentSettings.getContentByType(CoreContent.Type.EVENT_COMPANION)
                         ?.tabs
                         ?.firstOrNull { it.type == RsTab.valueOf(tab.name) }
                         ?.enabled ?: true

                if (index) return enabledIndex
            }

            enabledIndex++
        }
        return if (pages.isEmpty()) -1 else 0
    }

    /**
     * Builds the screen tracking definition from the tab at index in the current state, the
     * competition, the English city name and the event companion locale, then sends it through the
     * global tracker.
     */
    private fun trackTabSelection(
        viewModel: EventCompanionScreenViewModel,
        index: Int,
        cityName: String
    ) {
        // No page to track while no tab is enabled (index -1)
        val tab = viewModel.stateFlow.value.pages.getOrNull(index)?.tab ?: return
        // Reads the competition again on each call instead of caching it, so tracking uses
        // whatever CompetitionGetterHelper returns at that moment.
        val selectedCompetition = viewModel.competitionGetterHelper.getCompetition(eventCompanionCompetitionId)
        val screenTrackingDefinition =
            tab.createScreenTrackingDefinition(
                competition = selectedCompetition,
                cityNameEng = cityName,
                locale = viewModel.ecLanguageService.getLocale(eventCompanionCompetitionId)
            )

        GlobalTrackerHelper.trackScreenWithConfig(
            context.applicationContext as Application,
            screenTrackingDefinition,
        )
    }

    /**
     * Assigned once in init; all later changes replace its value with a copy of the current model.
     */
    override val stateFlow: MutableStateFlow<EventCompanionScreenStateModel>
    /**
     * null means no prompt is pending. onInfoMessageShown sets it back to null once the UI has
     * shown a prompt.
     */
    override val infoPromptFlow = MutableStateFlow<InfoPrompt?>(null)
    /**
     * Built once in init from the enabled remote tabs and never changed, so indexOfEnabledTab
     * always works on the same list.
     */
    val pages: List<EventCompanionPage>

    /**
     * Resolves the article id for the festival tab of a city. It builds an Eidos param key from
     * the city's eidosListName and the language of the event companion locale, loads that web
     * container, and picks the first node whose section equals the eventsSectionType in remote
     * settings. Any missing step yields FESTIVALS_TAB_MISSING_ARTICLE_ID.
     */
    private suspend fun getFestivalsArticleId(city: EventCompanionCity?): String {

        if (city == null) {
            return FESTIVALS_TAB_MISSING_ARTICLE_ID
        }

        val eidosParam = city.eidosListName
        if (eidosParam == null) {
            return FESTIVALS_TAB_MISSING_ARTICLE_ID
        }

        val eidosUrlParamKey = EidosUrlParamBuilder(
            eidosParam,
            ecLanguageService.getLocale(eventCompanionCompetitionId).language
        ).getParamKey()

        val eidosValue = eidosRepository.loadWebContainerByTag(eidosUrlParamKey)

        // Even when the container loads, a missing eventsSectionType or no node with that section
        // still falls back to the sentinel id.
        return if (eidosValue != null) {
            val rsContent = rsRepository.get().getContentByType(CoreContent.Type.EVENT_COMPANION, eventCompanionCompetitionId)
            val section = rsContent?.eventsSectionType
            val festivalsContent = section?.let { sectionType ->
                eidosValue.nodes.values.firstOrNull {
                    it.section == sectionType
                }
            }
            festivalsContent?.id ?: FESTIVALS_TAB_MISSING_ARTICLE_ID
        } else {
            FESTIVALS_TAB_MISSING_ARTICLE_ID
        }
    }

    /**
     * With a city id, it looks the id up among the remote settings cities and falls back to the
     * first of those cities when none matches. Without an id, it uses the first active city, and
     * falls back to the first remote city when the active list is empty or starts with null. It
     * returns null only if both lists give nothing.
     */
    private fun findCity(cityName: String?): EventCompanionCity? {
        val uclRsRepository = rsRepository.get()

        return if (cityName != null) {
            val cities = uclRsRepository.getEventCompanionCities(eventCompanionCompetitionId)
            cities.firstOrNull { it.id == cityName } ?: uclRsRepository.getEventCompanionCities(eventCompanionCompetitionId).firstOrNull()
        } else {
            eventCompanionActiveCityService.getCities(eventCompanionCompetitionId).firstOrNull() ?: uclRsRepository.getEventCompanionCities(eventCompanionCompetitionId).firstOrNull()
        }
    }

    init {
        val eventCompanionContent = rsRepository.get().getContentByType(CoreContent.Type.EVENT_COMPANION, eventCompanionCompetitionId)
        // Enabled tabs keep their order from remote settings. A missing event companion content
        // gives no tabs at all, so pages ends up empty.
        val enabledTabs = eventCompanionContent?.tabs?.filter { it.enabled }?.map { it.type } ?: emptyList()

        val announcementsTitle = ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.UPDATES_TAB)
        val matchesTitle = ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.MATCHES_TAB)
        val festivalTitle: String = ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.FESTIVAL_TAB)
        val guidesTitle = ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.GUIDE_TAB)

        // Tab types are matched by name, ignoring case, against the four known RsTab values. Any
        // other type is dropped, so pages can be shorter than enabledTabs.
        pages = enabledTabs.mapNotNull {
            when {
                it.name.equals(RsTab.UPDATES.name, ignoreCase = true) -> createPage(RsTab.UPDATES, announcementsTitle)
                it.name.equals(RsTab.MATCHES.name, ignoreCase = true) -> createPage(RsTab.MATCHES, matchesTitle)
                it.name.equals(RsTab.FESTIVAL.name, ignoreCase = true) -> createPage(RsTab.FESTIVAL, festivalTitle)
                it.name.equals(RsTab.GUIDES.name, ignoreCase = true) -> createPage(RsTab.GUIDES, guidesTitle)
                else -> null
            }
        }

        // The greeting depends on the device's local hour when the view model is built; for
        // example, at 14:30 the hour is 14 and the afternoon message is chosen. It is not
        // recomputed while the screen stays open.
        val greetingMessage: () -> String = {
            val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            when (hourOfDay) {
                in 0..11 -> { // Morning from midnight to 11:59am
                    ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.WELCOME_MESSAGE_MORNING)
                }

                in 12..16 -> { // Afternoon from 12:00pm to 4:59pm
                    ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.WELCOME_MESSAGE_AFTERNOON)
                }

                in 17..23 -> { // Evening from 5:00pm to 11:59pm
                    ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.WELCOME_MESSAGE_EVENING)
                }

                else -> ""
            }
        }
        val welcomeMessage = greetingMessage()
        val userName = IdpHelper.getUserProfile()?.firstName ?: ""
        // Must run after pages is assigned above, since indexOfEnabledTab iterates pages.
        val selectedTabIndex = indexOfEnabledTab(selectedTab)
        val currentCity: EventCompanionCity? = findCity(
            this@EventCompanionScreenViewModel.cityName
        )

        // Starts with placeholder values for hasTickets, citySwitcherItems and articleId. The
        // coroutines below fill those in, so observers first see this initial model.
        stateFlow = MutableStateFlow(
            EventCompanionScreenStateModel(
                greeting = welcomeMessage,
                userName = userName,
                pages = pages,
                selectedTab = selectedTabIndex,
                currentCity = currentCity?.let { buildDefaultCitySwitcherItem(it) },
                citySwitcherItems = emptyList(),
                cities = rsRepository.get().getEventCompanionCities(eventCompanionCompetitionId).map {
                    buildDefaultCitySwitcherItem(it)
                },
                hasTickets = false, // set later
                isFanPassEnabled = isFanPassEnabled(),
                hasBenefitsBadge = shouldShowBenefitsBadge(),
                articleId = FESTIVALS_TAB_MISSING_ARTICLE_ID,
                translations = buildTranslations(ecLanguageService, eventCompanionCompetitionId, showMyCitySectionSpace = false),
                snackbarData = null
            )
        )

        // When no city id was given but defaultCityName is set, that value is loaded as a match
        // id. The city with the match stadium's cityId is then looked up among the cities of the
        // match's competition. If any step returns null, findCity(null) falls back to the active
        // city.
        if (this@EventCompanionScreenViewModel.cityName == null && defaultCityName != null) {
            viewModelScope.launch {
                val defaultCity = matchRepository.loadMatchById(defaultCityName)
                    ?.let { currentCityMatch ->
                        rsRepository.get().getEventCompanionCities(currentCityMatch.match.competitionId).firstOrNull { it.id == currentCityMatch.match.stadium?.cityId }
                    }
                    ?.id

                // findCity searches the cities of eventCompanionCompetitionId, so a city found
                // through another competition's list is kept only if its id also exists there.
                updateTabsListForCity(findCity(defaultCity), selectedTab)
            }
        } else {
            // Runs after stateFlow is assigned, because updateTabsListForCity emits into it.
            updateTabsListForCity(findCity(cityName), selectedTab)
        }

        // A deep-link snackbar takes precedence over the language prompt. The language prompt is
        // offered again after the snackbar hides, through onHideSnackbar.
        val infoPrompt: InfoPrompt? = when {
            this@EventCompanionScreenViewModel.showDeepLink -> {
                SnackbarPromptData(
                    ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.DEEPLINK_MESSAGE
                    )
                )
            }

            ecLanguageService.needsLanguageUpdate(eventCompanionCompetitionId) -> {
                LanguagePromptData(
                    title = ecLanguageService.getTranslation(
                        eventCompanionCompetitionId,
                        ECStrings.LANGUAGE_ALERT_TITLE
                    ),
                    subTitle = ecLanguageService.getTranslation(
                        eventCompanionCompetitionId,
                        ECStrings.LANGUAGE_ALERT_SUBTITLE
                    ),
                    cta = ecLanguageService.getTranslation(eventCompanionCompetitionId, ECStrings.LANGUAGE_ALERT_CTA)
                )
            }

            else -> null
        }

        infoPromptFlow.value = infoPrompt

        viewModelScope.launch {
            // hasTickets becomes true if any competition holds at least one ticket that is not
            // fake. A null data map counts as no tickets.
            val allHostCityTickets = ticketsRepository.getTicketsForAllEcCompetitions(true)
            stateFlow.emit(
                stateFlow.value.copy(
                    hasTickets = allHostCityTickets.data.orEmpty().values.flatten().any { !it.isFake }
                )
            )
        }

        // The list is made of active cities (nulls skipped), then all cities, then the stored
        // active city. `distinct()` collapses repeated items by their equality.
        viewModelScope.launch(Dispatchers.IO) {
            updateMyCities()
        }

        // Sends the fan pass creation request for this competition only when a user is logged in.
        // Nothing here waits for it or reads its result.
        viewModelScope.launch(Dispatchers.IO) {
            if (IdpHelper.isUserLoggedIn()) {
                ticketsRepository.sendFanPassCreation(eventCompanionCompetitionId)
            }
        }

        // isFanPassEnabled is first read from the cached settings in the initial model. This block
        // refreshes the settings and then reads the flag again on the main thread, so the state
        // can change from false to true or back.
        viewModelScope.launch(Dispatchers.IO) {
            // Refreshes the remote settings before reading the fan pass flag again
            rsRepository.get().refreshSettings()

            withContext(Dispatchers.Main) {
                stateFlow.value = stateFlow.value.copy(
                    isFanPassEnabled = isFanPassEnabled()
                )
            }
        }
    }

    /**
     * Called once a snackbar disappears. If the language still needs an update, it emits the
     * language prompt held back in init by the deep-link snackbar; otherwise it clears the prompt.
     */
    override fun onHideSnackbar() {
        viewModelScope.launch {
            // Property is also checked on view init
            val languagePrompt: InfoPrompt? = when {
                ecLanguageService.needsLanguageUpdate(eventCompanionCompetitionId) -> {
                    LanguagePromptData(
                        title = ecLanguageService.getTranslation(
                            eventCompanionCompetitionId,
                            ECStrings.LANGUAGE_ALERT_TITLE
                        ),
                        subTitle = ecLanguageService.getTranslation(
                            eventCompanionCompetitionId,
                            ECStrings.LANGUAGE_ALERT_SUBTITLE
                        ),
                        cta = ecLanguageService.getTranslation(
                            eventCompanionCompetitionId,
                            ECStrings.LANGUAGE_ALERT_CTA
                        )
                    )
                }

                else -> null
            }
            infoPromptFlow.emit(languagePrompt)
        }
    }

    override fun onInfoMessageShown() {
        viewModelScope.launch {
            infoPromptFlow.emit(null)
        }
    }

    override fun onBackPressed() {
        ecSettingsOpener.openSettings()
    }

    /**
     * Sets the chosen city as current with its festival article id. If the city is not among the
     * switcher items, a snackbar invites the user to open settings. Finally it tracks the current
     * tab again, so the screen event carries the new city name.
     */
    override fun onCitySelected(eventCompanionCity: EventCompanionCity) {
        SpectatorAnalyticsHelper.trackClick("Switch to %s".format(eventCompanionCity.engName), "spectator", null)

        viewModelScope.launch {
            val articleId = getFestivalsArticleId(eventCompanionCity)
            stateFlow.emit(
                stateFlow.value.copy(
                    currentCity = buildDefaultCitySwitcherItem(eventCompanionCity),
                    articleId = articleId
                )
            )

            val snackbarData = when {
                // The snackbar shows only for cities missing from citySwitcherItems. Its wording
                // depends on whether an active city is already stored: the save-another-city
                // message if one is, the pick-default message if none is.
                stateFlow.value.citySwitcherItems.none { item -> item.eventCompanionCity.id == eventCompanionCity.id } -> {
                    val message = if (Preferences.getActiveCity(preferences, eventCompanionCompetitionId) != null) {
                        ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.WANT_TO_SAVE_ANOTHER_HOST_CITY)
                    } else {
                        ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.WANT_TO_PICK_DEFAULT_HOST_CITY)
                    }

                    SnackbarData(
                        message = ComposeStringBuilder(message),
                        action = SnackbarData.Action(
                            label = ComposeStringBuilder(ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.GO_TO_SETTINGS)),
                            onClick = {
                                ecSettingsOpener.openSettings()
                                stateFlow.value = stateFlow.value.copy(snackbarData = null)
                            }
                        )
                    )
                }
                else -> { null }
            }
            stateFlow.emit(
                stateFlow.value.copy(
                    snackbarData = snackbarData
                )
            )
            // Re-emits the same selected tab index only to trigger trackTabSelection with the city
            // just set.
            onPageSelected(stateFlow.value.selectedTab)
        }
    }

    /**
     * Stores the index, then tracks the tab only when the current city has an English name. Before
     * any city is known, selecting a tab sends no tracking.
     */
    override fun onPageSelected(index: Int) {
        viewModelScope.launch {
            stateFlow.emit(
                stateFlow.value.copy(selectedTab = index)
            )
            val cityName = stateFlow.value.currentCity?.eventCompanionCity?.engName
            cityName?.let { trackTabSelection(this@EventCompanionScreenViewModel, index, cityName) }
        }
    }

    /**
     * Answers from the remote map settings, not from ticket data. PDF mode needs a non-blank
     * additionalUrl, MAP mode is always true, and any other mode or missing settings gives false.
     */
    override fun hasTickets(): Boolean {
        val mapSettings = rsRepository.get().getContentByType(CoreContent.Type.EVENT_COMPANION, eventCompanionCompetitionId)?.mapSettings ?: return false

        return when(mapSettings.type) {
            MapDisplayMode.PDF -> !mapSettings.additionalUrl.isNullOrBlank()
            MapDisplayMode.MAP -> true
            else -> false
        }
    }

    override fun onCitySwitcherDismissed() {
        SpectatorAnalyticsHelper.trackClick("Open city switcher", "spectator", null)
        // Rebuilds the city switcher items on the IO dispatcher after the switcher closes, so
        // cities saved meanwhile appear in the list.
        viewModelScope.launch(Dispatchers.IO) {
            updateMyCities()
        }
    }

    /**
     * Re-reads the badge flags after the fan pass button is pressed, so the badge hides once the
     * interaction preference has been stored.
     */
    override fun onFanPassButtonClick() {
        viewModelScope.launch {
            stateFlow.emit(
                stateFlow.value.copy(
                    hasBenefitsBadge = shouldShowBenefitsBadge()
                )
            )
        }
    }

    override fun onSettingsClicked() = ecSettingsOpener.openSettings()

    /**
     * The fan pass is visible only when the remote map settings use MAP mode.
     */
    override fun isFanPassVisible(): Boolean {
        return rsRepository.get().getContentByType(CoreContent.Type.EVENT_COMPANION, eventCompanionCompetitionId)?.mapSettings?.type == MapDisplayMode.MAP
    }

    /**
     * Loads this competition's tickets, or an empty list when there are none, and builds one
     * switcher item per city. Each item is marked as the host city when its id equals the stored
     * active city's id. The emit switches to the main thread. The translations get the my-city
     * section space only when at least one city was collected.
     */
    private suspend fun updateMyCities() {
        val allHostCityTickets = ticketsRepository.getTicketsForAllEcCompetitions(false).data?.get(eventCompanionCompetitionId) ?: emptyList()
        val currentCity = Preferences.getActiveCity(preferences, eventCompanionCompetitionId)

        val allCities = mutableListOf<EventCompanionCity>()
        eventCompanionActiveCityService.getCities(eventCompanionCompetitionId).toMutableList().map { city -> city?.let { allCities.add(it) } }
        allCities.addAll(eventCompanionActiveCityService.getAllCities())

        if (currentCity != null) {
            allCities.add(currentCity)
        }

        withContext(Dispatchers.Main) {
        stateFlow.emit(
            stateFlow.value.copy(
                citySwitcherItems = allCities.map { city ->
                    city.buildCitySwitcherItem(
                        allHostCityTickets,
                        isHostCity = city.id == currentCity?.id,
                        showOnboarding = false,
                        yourHostCityText = ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.YOUR_HOST_CITY),
                        yourNextMatchText = ecLanguageService.translate(eventCompanionCompetitionId, ECStrings.YOUR_NEXT_MATCH)
                    )
                }.distinct(),
                translations = buildTranslations(ecLanguageService, eventCompanionCompetitionId, allCities.isNotEmpty())
            )
        )
        }
    }

    /**
     * Each call adds a new subscription that refreshes userName on every profile change. It then
     * resolves the festival article id and the tab index for openedTab, emits them with the city,
     * and tracks the tab with the city's English name, or an empty name when there is no city.
     */
    private fun updateTabsListForCity(city: EventCompanionCity?, openedTab: EventCompanionPage.ECTab) {
        viewModelScope.launch {
            disposables.add(
                IdpHelper.userProfileChanges().subscribe {
                    viewModelScope.launch {
                        stateFlow.emit(
                            stateFlow.value.copy(
                                userName = IdpHelper.getUserProfile()?.firstName ?: ""
                            )
                        )
                    }
                }
            )

            // The article lookup is a suspend call, so the emit below can land after other state
            // changes. It copies the latest value, so those other fields are kept.
            val articleId = getFestivalsArticleId(city)
            val selectedTabIndex = indexOfEnabledTab(openedTab)

            stateFlow.emit(
                stateFlow.value.copy(
                    selectedTab = selectedTabIndex,
                    currentCity = city?.let { buildDefaultCitySwitcherItem(it) },
                    articleId = articleId
                )
            )

            trackTabSelection(this@EventCompanionScreenViewModel, selectedTabIndex, city?.engName ?: "")
        }
    }

    /**
     * Each flag is a per-competition boolean map entry; a missing entry counts as false. For
     * example, a logged-in user with no benefits flag and no FANPASS_FOR_BENEFITS entry sees the
     * badge.
     */
    private fun shouldShowBenefitsBadge(): Boolean {
        val userTags = ticketsRepository.localDataSource.userTagsDataSource
        val hasNewBenefits = userTags.preferences.getBooleanMap("USER_HAS_NEW_BENEFITS_V2")[eventCompanionCompetitionId] ?: false
        return hasNewBenefits || when (IdpHelper.isUserLoggedIn()) {
            true -> !(ticketsRepository.localDataSource.userTagsDataSource.preferences.getBooleanMap("USER_INTERACTED_FANPASS_FOR_BENEFITS_V2")[eventCompanionCompetitionId] ?: false)
            false -> !(ticketsRepository.localDataSource.userTagsDataSource.preferences.getBooleanMap("USER_INTERACTED_FANPASS_FOR_ONBOARDING_V2")[eventCompanionCompetitionId] ?: false)
        // if hasNewBenefits is TRUE badge will be shown, otherwise we check if user is logged and see if interacted or not with FP
        // so if user logged and DIDNT interact with FP then show the badge, else donnot show the badge
        // if user NOT logged, then check if interacted with FP onboarding or not. If NOT interacted then show badge, else donnot show the badge
        }
    }

    /**
     * The flag comes from the FAN_PASS content for this competition. Missing content or an enabled
     * value other than true gives false.
     */
    private fun isFanPassEnabled(): Boolean {
        val fanPass = rsRepository.get().getContentByType(CoreContent.Type.FAN_PASS, eventCompanionCompetitionId)
        return fanPass?.enabled == true
    }

    /**
     * Coroutines in viewModelScope are cancelled by the framework. The RxJava profile
     * subscriptions are not, so they are disposed here.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    companion object {
        /**
         * Used as the articleId whenever no festival article can be found, including in the
         * initial state.
         */
        private const val FESTIVALS_TAB_MISSING_ARTICLE_ID = "festival_article_not_available"

        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory so the screen can get this
         * view model with its runtime arguments. Note that Factory.create takes selectedTab first,
         * unlike this method's parameter order.
         */
        fun providesFactory(
            assistedFactory: Factory,
            selectedTab: EventCompanionPage.ECTab,
            eventCompanionCompetitionId: String,
            cityName: String?,
            defaultCityName: String?,
            showDeepLink: Boolean
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                assistedFactory.create(selectedTab, eventCompanionCompetitionId, cityName, defaultCityName, showDeepLink)
            }
        }
    }
}
