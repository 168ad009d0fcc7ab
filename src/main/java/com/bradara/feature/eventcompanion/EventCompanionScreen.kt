/*
 * Renders the event companion home screen from the view model's state flow. It shows a loading
 * indicator until a current city exists, then a bottom-sheet city switcher around a collapsing
 * toolbar, a tab row and a fragment-backed tab body. Opening the map waits on location
 * permissions: PermissionWrapper writes its results into remembered MutableStates, selectCity
 * either starts a request after storing the pending city or opens the map at once, and an effect
 * keyed on those states finishes the navigation when permissions resolve. A deep link takes the
 * same path once, tracked by a saveable flag. A second flow carries prompts: a language prompt
 * goes to the caller, while a snackbar prompt stays until dismissed and is then reported to the
 * view model.
 */
package com.bradara.feature.eventcompanion

import android.Manifest
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherBottomSheetComponent
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCitySwitcherItem
import com.bradara.android.core.component.ui.compose.eventcompanion.ScrollableEventCompanionAppBar
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarComponent
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarState
import com.bradara.android.core.component.ui.compose.switcher.SingleSwitcherBottomSheetScaffoldComponent
import com.bradara.android.core.component.ui.compose.tabs.ScrollableTabRowComponent
import com.bradara.android.core.component.ui.compose.tabs.TabComponent
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.utils.PermissionWrapper

import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The remembered MutableStates here are shared between the permission callback, both navigation
 * effects and selectCity. They are passed into selectCity as holders, so it can store the pending
 * city and read the latest permission answer.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EventCompanionScreen(
    vm: IEventCompanionScreenViewModel,
    uiResources: CoreUiResources,
    isDeepLink: Boolean,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onLanguageInfoPrompt: (LanguagePromptData) -> Unit,
    fragmentManager: FragmentManager,
    onOpenMapClick: (EventCompanionCity, String) -> Unit,
    onOpenMapFromDeepLink: () -> Unit,
    onYourTicketsClick: (String) -> Unit,
    onFanPassClick: () -> Unit,
    tabFragmentProvider: (EventCompanionPage, EventCompanionCity) -> Fragment,
) {
    // Starts true on a normal launch, which keeps every deep-link branch off. For a deep link it
    // starts false and flips to true once the map has opened. rememberSaveable keeps the flag
    // across configuration changes, so a rotation does not open the map a second time.
    var isDeepLinkMapOpened by rememberSaveable { mutableStateOf(!isDeepLink) }
    val screenState = vm.stateFlow.collectAsStateWithLifecycle()
    val allCitiesState =
        vm.infoPromptFlow.collectAsStateWithLifecycle()
    // The city waiting on a permission result; null when nothing is pending, and selectCity only
    // starts a request while it is null.
    val selectedMapEventCity = remember { mutableStateOf<EventCompanionCity?>(null) }
    val multiplePermissionsState =
        remember { mutableStateOf<MultiplePermissionsState?>(null) }
    // Null until PermissionWrapper first reports, true while a request is still required, false
    // when it is not. Only false lets the map effect proceed without a grant.
    val shouldRequestPermissions = remember { mutableStateOf<Boolean?>(null) }
    // PermissionWrapper reports through this callback rather than a return value, so a changed
    // answer re-keys the map effect below.
    PermissionWrapper(
        listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
    ) { permState, shouldRequest ->
        multiplePermissionsState.value = permState
        shouldRequestPermissions.value = shouldRequest
    }

    // Keyed only on the saved flag, so for a deep link it runs on first composition and never
    // reaches selectCity again once the flag is true. The city passed is null; if a permission
    // request is launched, only the isDeepLink clauses of the next effect can open the map
    // afterwards.
    LaunchedEffect(isDeepLinkMapOpened) {
        if (isDeepLink && !isDeepLinkMapOpened) {
            selectCity(shouldRequestPermissions, selectedMapEventCity, vm, multiplePermissionsState, null) {
                onOpenMapFromDeepLink()
                isDeepLinkMapOpened = true
            }
        }
    }
    // Re-runs whenever the grant result, the pending city or the request need changes. Example:
    // the user taps the map, selectCity stores city A and launches the request; when
    // allPermissionsGranted becomes true the second clause holds and onOpenMapClick runs with A
    // and the map button label. With shouldRequestPermissions false and no city or deep link,
    // nothing happens.
    LaunchedEffect(
        multiplePermissionsState.value?.allPermissionsGranted,
        selectedMapEventCity.value,
        shouldRequestPermissions.value,
    ) {
        // Continue to the map once the location permissions are no longer needed or have been granted.
        if ((shouldRequestPermissions.value == false && selectedMapEventCity.value != null) ||
            (multiplePermissionsState.value?.allPermissionsGranted == true && selectedMapEventCity.value != null) ||
            (shouldRequestPermissions.value == false && isDeepLink) ||
            (multiplePermissionsState.value?.allPermissionsGranted == true && isDeepLink)
        ) {
            // A pending deep link takes priority over a stored city, and setting the flag here
            // stops the deep link from opening the map again.
            if (isDeepLink && !isDeepLinkMapOpened) {
                onOpenMapFromDeepLink()
                isDeepLinkMapOpened = true
            } else {
                // The label comes from the current translations rather than from onCityConfirmed,
                // since only the city is kept across the permission round trip.
                selectedMapEventCity.value?.let { city ->
                    onOpenMapClick(
                        city,
                        screenState.value.translations.mapButton,
                    )
                }
            }
        }
    }

    // A null current city counts as still loading. Once a city is set, Content indexes pages by
    // selectedTab.
    if (screenState.value.currentCity == null) {
        LoadingProgress()
    } else {
        Content(
            model = screenState.value,
            resources = uiResources,
            selectedTab = screenState.value.selectedTab,
            onProfileIconPressed = onProfileIconPressed,
            onBackPressed = onBackPressed,
            onCitySwitcherOpened = { vm.onCitySwitcherDismissed() },
            fragmentManager = fragmentManager,
            isTicketAvailable = vm.hasTickets(),
            isMapAvailable = vm.hasTickets(),
            tabFragmentProvider = tabFragmentProvider,
            onCitySwitch = { vm.onCitySelected(it.eventCompanionCity) },
            onTabSelected = { index ->
                vm.onPageSelected(index)
            },
            onCityConfirmed = { city, ctaLabel ->
                selectCity(shouldRequestPermissions, selectedMapEventCity, vm, multiplePermissionsState, city) {
                    // Reached directly when no request is needed. Otherwise the map effect opens
                    // the map with the stored city once permissions are granted.
                    onOpenMapClick(
                        city,
                        ctaLabel,
                    )
                }
            },
            onYourTicketsClick = onYourTicketsClick,
            onFanPassClick = onFanPassClick,
            onSettingsClicked = vm::onSettingsClicked,
        )

        // Local flag that lets a snackbar prompt be hidden on dismissal even though the flow still
        // holds the same prompt. It has no key, so it survives prompt changes.
        val showPrompt = remember { mutableStateOf(false) }
        // Runs only when the prompt value changes, so an equal prompt emitted again does not
        // trigger twice. A null or any other value does nothing.
        LaunchedEffect(allCitiesState.value) {
            when (val prompt = allCitiesState.value) {
                is LanguagePromptData -> {
                    onLanguageInfoPrompt(prompt)
                }

                is SnackbarPromptData -> {
                    showPrompt.value = true
                }

                else -> {}
            }
        }

        // showPrompt can stay true after a newer prompt arrives, so the cast below relies on the
        // type check.
        if (showPrompt.value && allCitiesState.value is SnackbarPromptData) {
            val snackbarData =
                SnackbarData(
                    message = ComposeStringBuilder((allCitiesState.value as SnackbarPromptData).message),
                )
            // On dismissal the view model is told the message was shown, and then the local flag
            // hides the snackbar.
            SnackbarComponent(
                modifier =
                    Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.medium,
                            end = UefaTheme.sizes.spacing.medium,
                            bottom = UefaTheme.sizes.spacing.medium,
                        ),
                data = snackbarData,
                state = SnackbarState(),
                onDismissed = {
                    vm.onInfoMessageShown()
                    showPrompt.value = false
                },
            )
        }

        // A state-driven snackbar with no dismissal callback here; it stays on screen for as long
        // as the state's snackbarData is non-null.
        screenState.value.snackbarData?.let { snackbarData ->
            SnackbarComponent(
                modifier =
                    Modifier
                        .padding(
                            start = UefaTheme.sizes.spacing.medium,
                            end = UefaTheme.sizes.spacing.medium,
                            bottom = UefaTheme.sizes.spacing.large,
                        ),
                data = snackbarData,
                state = SnackbarState(),
            )
        }
    }
}

// Asks for the location permissions first when they are still needed, otherwise opens the map right away.
@OptIn(ExperimentalPermissionsApi::class)
private fun selectCity(
    shouldRequestPermissions: MutableState<Boolean?>,
    selectedMapEventCity: MutableState<EventCompanionCity?>,
    vm: IEventCompanionScreenViewModel,
    multiplePermissionsState: MutableState<MultiplePermissionsState?>,
    city: EventCompanionCity?,
    onOpenMap: () -> Unit,
) {
    // A request starts only when all three conditions hold: permissions still required, no city
    // already waiting, and the fan pass visible. In every other case, including an answer that is
    // still null or a city already pending, the map opens at once.
    if (shouldRequestPermissions.value == true && selectedMapEventCity.value == null && vm.isFanPassVisible()) {
        selectedMapEventCity.value = city
        multiplePermissionsState.value?.launchMultiplePermissionRequest()
    } else {
        onOpenMap()
    }
}

/**
 * Lays out the state model with no logic of its own. User actions leave through the callbacks, and
 * the only local state is the sheet, the toolbar scroll state and the current tab fragment.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(
    model: EventCompanionScreenStateModel,
    resources: CoreUiResources,
    selectedTab: Int,
    onProfileIconPressed: () -> Unit,
    onBackPressed: () -> Unit,
    onCitySwitcherOpened: () -> Unit,
    fragmentManager: FragmentManager,
    isTicketAvailable: Boolean,
    isMapAvailable: Boolean,
    tabFragmentProvider: (EventCompanionPage, EventCompanionCity) -> Fragment,
    onCitySwitch: (EventCompanionCitySwitcherItem) -> Unit,
    onTabSelected: (Int) -> Unit,
    onCityConfirmed: (EventCompanionCity, String) -> Unit,
    onYourTicketsClick: (String) -> Unit,
    onFanPassClick: () -> Unit,
    onSettingsClicked: () -> Unit,
) {
    // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
    val sheetState =
        rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )

    // Keyed on visibility, so it runs when the sheet opens or closes, and it calls
    // onCitySwitcherOpened only while the sheet is showing.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.currentValue == ModalBottomSheetValue.HalfExpanded ||
            sheetState.currentValue == ModalBottomSheetValue.Expanded
        ) {
            onCitySwitcherOpened()
        }
    }

    // Rebuilt when hasTickets changes, so the derived state just mirrors the model's current value
    // for the toolbar.
    val userHasTickets = remember(model.hasTickets) { derivedStateOf { model.hasTickets } }

    // Titles follow the order of pages, so tab index i maps to pages[i] in both the tab row and
    // the body effect.
    val tabsTitle = model.pages.map { it.title }

    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    // The toolbar gets the same sheetState as the sheet, which lets it open the city switcher.
    // Picking a city in the sheet goes back out through onCitySwitch.
    SingleSwitcherBottomSheetScaffoldComponent(
        state = sheetState,
        backgroundColor = UefaTheme.colors.background.primary.copy(alpha = 0.8f),
        color = Color.Unspecified,
        sheetContent = {
            EventCompanionCitySwitcherBottomSheetComponent(
                sheetState,
                model.citySwitcherItems,
                model.cities,
                model.currentCity,
                model.translations.myCitiesTitle,
                model.translations.sectionDescription,
                model.translations.myCityTitle,
                model.translations.othersTitle,
                model.translations.locationPermissionTitle,
                onSettingsClicked,
                onCitySwitch,
            )
        },
        content = {
            CollapsingToolbarScaffold(
                modifier = Modifier.fillMaxSize(),
                state = scaffoldState,
                toolbar = {
                    ScrollableEventCompanionAppBar(
                        scaffoldState,
                        resources,
                        model.greeting,
                        model.userName,
                        model.currentCity?.eventCompanionCity,
                        sheetState,
                        model.cities.size > 1,
                        userHasTickets.value,
                        isTicketAvailable,
                        isMapAvailable,
                        model.isFanPassEnabled,
                        onProfileIconPressed,
                        onBackPressed,
                        onCityConfirmed,
                        onYourTicketsClick,
                        onFanPassClick,
                        model.translations.matchTicket,
                        model.translations.welcomeToTitle,
                        model.translations.mapButton,
                        model.translations.noTickets,
                        model.translations.noCities,
                    )
                },
                toolbarTabs = {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .road(Alignment.BottomEnd, Alignment.BottomEnd),
                        verticalArrangement = Arrangement.Bottom,
                    ) {
                        // The tab count follows the titles list. A click only reports the index,
                        // and the highlight moves when the view model's selectedTab changes.
                        ScrollableTabRowComponent(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .statusBarsPadding()
                                .background(UefaTheme.colors.background.tertiary),
                            rememberLazyListState(),
                            selectedTab,
                            tabsTitle.size,
                            onTabClick = { index -> onTabSelected(index) },
                        ) { index, selected ->
                            val textColor =
                                if (selected) {
                                    UefaTheme.colors.text.accent
                                } else {
                                    UefaTheme.colors.neutral.secondary
                                }
                            TabComponent(tabsTitle[index], textColor, selected)
                        }
                    }
                },
                body = {
                    val tabFragment = remember { mutableStateOf<Pair<Fragment, Int>?>(null) }
                    LaunchedEffect(model.selectedTab, model.currentCity) {
                        // selectedTab must be a valid index into pages at this point.
                        val page = model.pages[model.selectedTab]
                        // When the city is null, the previous fragment stays in place.
                        val selectedCity = model.currentCity ?: return@LaunchedEffect
                        // The container id is the tab index plus one, so tab 0 uses container 1
                        // and every tab gets an id of at least 1.
                        tabFragment.value =
                            Pair(tabFragmentProvider(page, selectedCity.eventCompanionCity), model.selectedTab + 1)
                    }
                    AnimatedVisibility(
                        visible = true,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Nothing is drawn until the first fragment exists. After that, each tab
                        // or city change swaps in the new fragment and its container id.
                        tabFragment.value?.let { (fragment, containerId) ->
                            EventCompanionFragmentScreen(fragmentManager, fragment, containerId)
                        }
                    }
                },
            )
        },
    )
}
