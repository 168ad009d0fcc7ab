/*
 * Renders the event companion settings screen from the view model's page state flow, choosing a
 * loading, success or error layout, and each layout puts the sync toolbar on top. On success, a
 * horizontal pager shows one page per entry in AllEcSettingsPages.pages, with tabs only when there
 * is more than one page. A modal bottom sheet hosts the host-city picker, fed by the view model's
 * hostCityBottomSheetState. Each change of the current page asks the view model for that page's
 * sheet data and tracks a screen view for the page's competition. User actions on a page go to
 * view model handlers keyed by that page's competitionId.
 */
package com.bradara.feature.eventcompanion.settings

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.android.core.component.ui.compose.error.AppErrorComponent
import com.bradara.android.core.component.ui.compose.error.AppErrorData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarComponent
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarState
import com.bradara.android.core.component.ui.compose.switcher.SingleSwitcherBottomSheetScaffoldComponent
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eventcompanion.settings.hostcity.EcSettingsBottomSheetSelectHostCityScreen
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsFooterComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHeaderComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHostCityComponent
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsTabs
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsToolbarComponent
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsYourMatchesComponent
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsPageUiState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.uel.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventCompanionSettingsScreen(model: EventCompanionSettingsViewModel = hiltViewModel(), onBackPressed: () -> Unit){
    // Read through the delegate so that each new value recomposes the when below; the delegate
    // also rules out a smart cast, which is why the Success branch casts again.
    val pagesState by model.pagesStateFlow.collectAsStateWithLifecycle()
    // Kept as a State object and passed down unread, so only the toolbar components that read its
    // value recompose when sync status changes.
    val syncState = model.syncStateFlow.collectAsStateWithLifecycle()
    ProvideUefaTheme(model.theme) {
        // Any UIState subtype other than these three renders nothing inside the theme.
        when (pagesState) {
            is UIState.Loading -> LoadingState(syncState, onBackPressed)
            is UIState.Success<*> -> SuccessState(pagesState as UIState.Success<*>, model, syncState, onBackPressed)
            is UIState.Error -> ErrorState(syncState, onBackPressed)
            else -> Unit
        }
    }
}

/**
 * Toolbar plus progress indicator; the sync-click lambda is empty, so the sync button does nothing
 * while pages load.
 */
@Composable
private fun LoadingState(syncState: State<UIState<EcSettingsSyncUiState>>, onBackPressed: () -> Unit) {
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        EcSettingsToolbarComponent(syncState, onBackPressed = { onBackPressed() }) { }
        LoadingProgress()
    }
}

/**
 * Precondition: pagesState.data must be an AllEcSettingsPages, since both uses cast it unchecked.
 * The snackbar is emitted after the pages, only while snackBarData is non-null.
 */
@Composable
private fun SuccessState(pagesState: UIState.Success<*>, model: EventCompanionSettingsViewModel, syncState: State<UIState<EcSettingsSyncUiState>>, onBackPressed: () -> Unit) {
    EcSettingsPages(
        pages = pagesState.data as AllEcSettingsPages,
        model = model,
        syncState = syncState,
        onBackPressed = onBackPressed)

    (pagesState.data as AllEcSettingsPages).snackBarData?.let { snackbarData ->
        SnackbarComponent(
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.medium,
                    end = UefaTheme.sizes.spacing.medium,
                    bottom = UefaTheme.sizes.spacing.extraLarge),
            data = snackbarData,
            state = SnackbarState())
    }
}

/**
 * Same toolbar as the loading state, with an inert sync action, above a full-size generic error
 * message.
 */
@Composable
private fun ErrorState(syncState: State<UIState<EcSettingsSyncUiState>>, onBackPressed: () -> Unit) {
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        EcSettingsToolbarComponent(syncState, onBackPressed = { onBackPressed() }) { }
        AppErrorComponent(
            modifier = Modifier.fillMaxSize(), data = AppErrorData(
                ComposeStringBuilder(R.string.something_went_wrong_error_message)))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun EcSettingsPages(
    pages: AllEcSettingsPages,
    model: EventCompanionSettingsViewModel,
    syncState: State<UIState<EcSettingsSyncUiState>>,
    onBackPressed: () -> Unit
) {
    // Scope bound to this composition; needed because the sheet's show and hide are suspend calls
    // made from click handlers.
    val coroutineScope = rememberCoroutineScope()

    // With skipHalfExpanded set, the sheet moves straight between hidden and fully expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The page count comes from the pages list, so every pager index from 0 to size - 1 is also a
    // valid index into pages.pages below.
    val pagerState = rememberPagerState(pageCount = {
        pages.pages.size
    })

    // Keyed on the current page: swiping from page 0 to page 1 cancels any run still active for
    // page 0 and starts a new one for page 1, so sheet data and tracking follow the visible page.
    LaunchedEffect(pagerState.currentPage) {
        model.getBottomSheetHostCityData(pagerState.currentPage)

        // Read from the view model's current pagesState rather than the pages parameter; the
        // result is null when that state is not Success or its data is null.
        val competitionId = (model.pagesState.value as? UIState.Success<*>)?.let { pagesState ->
            (pagesState.data as AllEcSettingsPages?)?.pages?.get(pagerState.currentPage)?.competitionId
        }
        // Screen tracking for the competition of the page now shown
        val competition = model.competitionGetterHelper.getCompetition(competitionId)
        // A tracked screen definition built from fixed strings plus the competition resolved
        // above.
        val definition = ScreenTrackingDefinition(
            "settings",
            "spectator",
            "settings",
            "spectators",
            competition = competition,
            screenNameSuffix = "settings/spec/"
        )
        // The application context is cast to Application for the tracker call.
        GlobalTrackerHelper.trackScreen(
            model.application.applicationContext as Application,
            definition,
            model.trackingConfig
        )
    }

    // Sheet data is nullable; while it is null the sheet content below draws nothing.
    val hostCityBottomSheetData by model.hostCityBottomSheetState.collectAsStateWithLifecycle()


    // Sheet content saves the chosen city for the competition held in the sheet data, not the
    // current page's, then hides the sheet from the composition scope.
    SingleSwitcherBottomSheetScaffoldComponent(
        state = state,
        backgroundColor = UefaTheme.colors.background.primary.copy(alpha = 0.8f),
        elevation = 0.dp,
        color = Color.Transparent,
        sheetContent = {
            hostCityBottomSheetData?.let { hostCityBottomSheetData ->
                EcSettingsBottomSheetSelectHostCityScreen(
                    competitionId = hostCityBottomSheetData.competitionId,
                    city = hostCityBottomSheetData.selectedCity,
                    onSaveButtonClicked = { preSelectedCityData ->
                        model.onHostCitySaveButtonClicked(
                            competitionId = hostCityBottomSheetData.competitionId,
                            updatedCityData = preSelectedCityData
                        )
                        coroutineScope.launch { state.hide() }
                    },
                    sheetState = state
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize().background(UefaTheme.colors.background.primary),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The competitionId is looked up when the sync button is clicked, so it always
                // belongs to the page shown at that moment.
                EcSettingsToolbarComponent(syncState, onBackPressed = { onBackPressed() }) {
                    model.onSyncButtonClicked(
                        competitionId = pages.pages[pagerState.currentPage].competitionId
                    )
                }
                // With a single page no tabs are drawn; the pager alone shows that page.
                if (pages.pages.size > 1) {
                    EcSettingsTabs(pagerState = pagerState, pages = pages.pages)
                }
                // Each page index maps straight to pages.pages[page], and every callback captures
                // that page's competitionId.
                HorizontalPager(
                    pagerState,
                    modifier = Modifier.fillMaxSize().background(UefaTheme.colors.background.primary)
                ) { page ->
                    val pageState = pages.pages[page]
                    // onHeaderClick is wired to the host city component's multi-city action and
                    // toggles the sheet; onMatchesClick is wired to its delete action;
                    // onToolbarClick becomes the login action in the matches section.
                    Content(
                        state = pageState,
                        onCityChanged = {
                            model.onSingleCitySelected(
                                competitionId = pageState.competitionId,
                                selectedOption = it
                            )
                        },
                        onHeaderClick = {
                            coroutineScope.launch {
                                // Toggles the sheet: a visible sheet is hidden, otherwise it is
                                // shown, with both calls run in the composition scope.
                                if (state.isVisible) state.hide() else state.show()
                            }
                        },
                        onMatchesClick = {
                            model.onDeleteButtonClicked(competitionId = pageState.competitionId)
                        },
                        onFooterClick = {
                            val competitionId = pageState.competitionId
                            val faqsTag = model.rsRepository.getContent(type = CoreContent.Type.EVENT_COMPANION,
                                competitionId = competitionId)?.faqsArticleTag

                            val label = "Open FAQs"
                            GlobalTrackerHelper.Click.track(
                                ClickTrackingDefinition(
                                    "spectator",
                                    label,
                                    "spectator",
                                    "spectator_interaction$label"
                                )
                            )
                                  ArticleDetailParams.Builder().apply {
                                      // faqsTag is null when the repository returns no event
                                      // companion content for this competition; the article opener
                                      // is called only when build() returns non-null.
                                      tag = faqsTag
                                      displayBottomBar = false
                                      hideBanner = true
                                  }.build()?.let { model.articleDetailOpener.open(it) }
                        },
                        onToolbarClick = model::onLoginButtonClicked
                    )
                }
            }
        }
    )
}


/**
 * Stacks the header, your-matches, host-city and footer sections of one page. The callback names
 * differ from the component parameters they fill: onToolbarClick feeds the matches login button,
 * onHeaderClick feeds the multi-city click and onMatchesClick feeds the delete button.
 */
@Composable
private fun Content(
    state: EcSettingsPageUiState,
    onCityChanged: (option: EcSettingsSingleCity.Option) -> Unit,
    onHeaderClick: () -> Unit,
    onMatchesClick: () -> Unit,
    onFooterClick: () -> Unit,
    onToolbarClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(UefaTheme.colors.background.primary),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The header only displays its state and receives no callback.
        EcSettingsHeaderComponent(state = state.header)
        EcSettingsYourMatchesComponent(model = state.yourMatches, onLoginButtonClicked = onToolbarClick)
        EcSettingsHostCityComponent(
            model = state.hostCity,
            onSingleCitySelected = onCityChanged,
            onMultiCityClicked = onHeaderClick,
            onDeleteButtonClicked = onMatchesClick
        )
        // The footer's single click action opens the FAQ article built in the pager content above.
        EcSettingsFooterComponent(
            state = state.footer,
            onClick = onFooterClick
        )
    }
}
