/*
 * Builds the home feed screen in Compose. HomeFeedScreen collects the view model's state flows and
 * starts the load, lifecycle, prompt and audio effects. It then shows an empty-feed component, a
 * loading or error status, or Content, with a title chip on top. Content lays out the loaded cards
 * in a pull-to-refresh LazyColumn, reports seen and visible positions back to the view model,
 * scrolls when the view model asks, and inserts ad banners after chosen card indexes. Card maps
 * each card model's runtime type to a component and wires click handlers built from the view
 * model.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.base.LoadingProgress
import com.bradara.feature.common.components.lazylist.ListVisibleItemState
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.ads.components.AdBannerComponent
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.ads.components.SRPViewComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme
import com.bradara.feature.eidos.ui.components.card.ArticleCardComponent
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponent
import com.bradara.uel.R as rdR
import com.bradara.feature.homefeed.presentation.models.BaseInfoPromptData
import com.bradara.feature.homefeed.ui.BarometerEvolutionCardComponent
import com.bradara.feature.homefeed.ui.CompetitionWinnerCardComponent
import com.bradara.feature.homefeed.ui.GamingRailCardComponent
import com.bradara.feature.homefeed.ui.HFMatchCardComponent
import com.bradara.feature.homefeed.ui.HomeFeedDrawCardComponent
import com.bradara.feature.homefeed.ui.HomeFeedPromoCardComponent
import com.bradara.feature.homefeed.ui.HomeFeedTicketingCardComponent
import com.bradara.feature.homefeed.ui.HomeFeedTopPerformersCardComponent
import com.bradara.feature.homefeed.ui.LoginCardComponent
import com.bradara.feature.homefeed.ui.PodcastCardComponent
import com.bradara.feature.homefeed.ui.SpectatorNotOptedInCardComponent
import com.bradara.feature.homefeed.ui.SponsoredVideoCardComponent
import com.bradara.feature.homefeed.ui.TopScorerCardComponent
import com.bradara.feature.homefeed.ui.VideoStreamCardComponent
import com.bradara.feature.homefeed.ui.WebViewCardComponent
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.match.presentation.allmatches.AllMatchesCardComponent
import com.bradara.feature.podcast.components.AudioShowCardComponent
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.gaminghub.core.library.GamingHubComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws a loaded feed. Ads come from ecCardsState, so while its value is null no ad slot is
 * rendered, and only the cards are shown.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(
    data: HomeFeedUiState,
    viewModel: HomeFeedV2ViewModel,
    audioShowViewModel: AudioShowViewModel,
    ecCardsState: State<List<IAdBannerModel?>?>
) {
    // Read once here so the refresh lambda below can pass a context to the view model without
    // reading a composition local inside a callback.
    val context = LocalContext.current

    // The indicator follows data.isRefreshing, so after a pull it keeps spinning until the view
    // model publishes a new state with isRefreshing false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = data.isRefreshing,
        onRefresh = {
            viewModel.refresh(context)
        },
    )
    // One list state is shared by the LazyColumn and the visibility detector, so both see the same
    // scroll position.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the detector and its settings survive recomposition. Because it is passed to
    // nestedScroll below, it also acts as the list's nested scroll connection and sees the user's
    // scroll deltas.
    val cardVisibilityDetectorState =
        remember { ListVisibleItemState(listState, coroutineScope, 40f, 300L) }

    // Runs once while Content stays in composition. It is cancelled when Content leaves, for
    // example when the state switches to Loading, and starts again when Content returns.
    LaunchedEffect(Unit) {
        collectVisibleIndexes(cardVisibilityDetectorState, viewModel)
    }

    // collectLatest cancels the handling of an earlier seek request if a new one arrives before it
    // finishes.
    LaunchedEffect(Unit) {
        viewModel.seekToItemFromRevamp.collectLatest {
            // Each requested position is shifted by one before scrolling. A request of 4 scrolls
            // to list item 5.
            val itemIndex = it + 1
            cardVisibilityDetectorState.programmaticScroll(itemIndex)
        }
    }

    // The Box stacks the list under the refresh indicator. It also receives the pull gesture
    // through nested scrolling from the list inside it.
    Box(
        Modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)) {
        LazyColumn(modifier = Modifier
            .nestedScroll(cardVisibilityDetectorState)
            .fillMaxSize(),
            state = listState) {
            // Keying items by _cardId keeps each item's remembered state and effects attached to
            // its card when cards move. LazyColumn requires unique keys, so two cards with the
            // same _cardId are not allowed.
            itemsIndexed(data.cards, key = { _, card -> card._cardId }){ index,card ->
                LaunchedEffect(index, data.cards) {
                    // The effect runs again whenever the card list changes. The bounds check only
                    // reports positions that exist in the current list.
                    if (index <= data.cards.lastIndex) {
                        viewModel.onViewAtPositionSeen(index)
                    }
                }
                // Every card is drawn first. Any ad for this index comes after it in the same lazy
                // item, so the card and its ad scroll together.
                Card(
                    model = card,
                    viewModel = viewModel,
                    audioShowViewModel = audioShowViewModel,
                )
                // An ad slot follows a card only when the card's index is in stubIndex and the ad
                // list has an entry at that index's position within stubIndex. With
                // stubIndex [3, 8], the card at index 8 takes ad entry 1. getOrNull avoids a crash
                // when there are fewer ads than stub positions.
                if (data.stubIndex.contains(index) && ecCardsState.value?.getOrNull(data.stubIndex.indexOf(index)) != null) {
                    // Turns the card index back into the ad's slot number. With stubIndex [3, 8]
                    // and index 3, the slot is 0.
                    val currentPos = data.stubIndex.indexOf(index)
                    // The list can hold nulls for individual slots, so the value read here is
                    // checked again before use.
                    val adModel = ecCardsState.value?.get(currentPos)
                    if(adModel!=null) {
                        // Uses the same horizontal padding as the cards, so the banner lines up
                        // with them.
                        AdBannerComponent(
                            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.cardSpacing),
                            adBannerModel = adModel
                        )
                    }
                }
            }
        }

        // Drawn after the list inside the Box, so it appears above the cards at the top centre.
        PullRefreshIndicator(
            refreshing = data.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Screen entry point. The default view models come from Hilt for the current owner.
 * componentSwitcher is used only when a loaded feed has no cards. renderInfoPromptBottomSheet
 * receives each new non-null prompt.
 */
@Composable
fun HomeFeedScreen(
    viewModel: HomeFeedV2ViewModel = hiltViewModel(),
    audioShowViewModel: AudioShowViewModel = hiltViewModel(),
    componentSwitcher: (sessionId: String, cardData: PollgamesCardUiModel?) -> Unit,
    renderInfoPromptBottomSheet: (prompt: BaseInfoPromptData?) -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so
    // updates that arrive in the background show up on return.
    val cardsState by viewModel.cardsState.collectAsStateWithLifecycle()
    val filterStateTheme by viewModel.theme.collectAsStateWithLifecycle()
    val titleRes by viewModel.titleRes.collectAsStateWithLifecycle()
    val titleText by viewModel.titleText.collectAsStateWithLifecycle()
    val promptData by viewModel.promptData.collectAsStateWithLifecycle()


    // Captured for the load effect below, which gets the view model and this context.
    val context = LocalContext.current

    // The feed is loaded once each time the screen enters composition.
    LaunchedEffect(Unit, block = HomeFeedLoadDataEffect(viewModel, context))
    // Keyed on the prompt value. The sheet is requested once for each new non-null prompt. A null
    // prompt or the same prompt again does nothing.
    LaunchedEffect(promptData) {
        if(promptData!=null) {
            renderInfoPromptBottomSheet(promptData)
        }
    }
    // Converts the audio show LiveData to Compose state. The effect re-runs on every value change
    // and tells the feed view model whether the audio sheet is showing: true for any non-null
    // value, false for null.
    audioShowViewModel.showData.observeAsState().let {
        LaunchedEffect(key1 = it.value) {
            if (it.value != null) {
                viewModel.onAudioBottomSheetShown(
                    true
                )
            } else {
                viewModel.onAudioBottomSheetShown(
                    false
                )
            }
        }
    }
    // The current lifecycle owner. If it changes, the effect below is disposed and registered
    // again with the new owner.
    val hfOwner = LocalLifecycleOwner.current
    // Adding the observer replays lifecycle events up to the owner's current state, so an already
    // resumed owner is tracked at once. Removing it on dispose stops a replaced or destroyed
    // owner from holding the view model.
    DisposableEffect(hfOwner, effect = HomeFeedLifecycleEffect(hfOwner, viewModel))

    // The theme comes from the view model, so a theme change restyles the whole feed, including
    // the background colour below.
    ProvideUefaTheme(filterStateTheme) {
        Box(
            Modifier
                .fillMaxSize()
                .background(UefaTheme.colors.images.background)
        ) {
            // The safe cast yields null for Loading and Error, so only a successful load with an
            // empty card list shows the empty-feed component.
            if ((cardsState as? UIState.Success)?.data?.cards?.isEmpty() == true) {
                NoCardsComponent(componentSwitcher)
            } else {
                // Loading and error draw a status component; only loaded cards reach Content.
                when (val cards = cardsState) {
                    is UIState.Loading -> LoadingProgress()
                    is UIState.Error -> ErrorStatusComponent()
                    is UIState.Success -> Content(
                        data = cards.data,
                        viewModel = viewModel,
                        audioShowViewModel = audioShowViewModel,
                        ecCardsState = remember { mutableStateOf<List<IAdBannerModel?>?>(null) }
                    )
                }
            }
            // The chip shows on top of the feed while either title source is set. closeTapped also clears only titleText.
            if (titleText != null || titleRes != null) {
                // Shows the title from either titleRes or titleText. Only the title and close
                // callback are passed; every other input is null. The fallback string comes from
                // resources and is used by the chip.
                FilterChipHackComponent(
                    filterState = titleRes,
                    isSticky = false,
                    droprealData = titleText,
                    data = null,
                    closeTapped = { viewModel.titleText.value = null },
                    primaryCtaText = null,
                    primaryCtaUrl = null,
                    secondaryCtaText = null,
                    secondaryCtaUrl = null,
                    hriUrl = null,
                    currentScreen = null,
                    viewModel = null,
                    drawId = null,
                    itemId = null,
                    itemName = null,
                    itemPosition = null,
                    listSize = null,
                    fallback = LocalContext.current.getString(rdR.string.competition_draws),
                    blockViewModel = null
                )

                // Starts when the chip enters composition. After three seconds it clears
                // titleText. If titleRes is still set, the chip stays, and the effect does not run
                // again because it never left composition. If the chip goes away sooner, the wait
                // is cancelled.
                LaunchedEffect(Unit) {
                    delay(3000)
                    viewModel.titleText.value = null
                }
            }
        }
    }
}

/**
 * Renders one feed card, preceded by a fixed gap, by choosing a component from the model's runtime
 * type. Card taps go to the click handlers built on the view model.
 */
@Composable
fun Card(
    model: HomeFeedCardUiModel,
    viewModel: HomeFeedV2ViewModel,
    audioShowViewModel: AudioShowViewModel,
) {
    // Needed by handlers such as share, video stream and top-performers stats, which receive a
    // context.
    val context = LocalContext.current
    // Shared horizontal padding for most card types. Top performers pads only the start edge,
    // sponsors use their own spacing, and the gaming rail gets no modifier.
    val modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.cardSpacing)

    // Background is set on both the column and the spacer so the gap between cards matches the
    // feed background.
    Column(
        Modifier
            .fillMaxWidth()
            .background(UefaTheme.colors.images.background),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Gap above each card
        Spacer(
            Modifier
                .height(UefaTheme.sizes.spacing.cardSpacing)
                .background(UefaTheme.colors.images.background)
        )
        // Chooses the component by the model's runtime type. Any model not listed falls to else,
        // which draws only the gap. Some branches adapt callbacks. The winner card passes
        // isOnGoing == true, so a null flag counts as false. The top-performers card converts its
        // phase string with CompetitionPhaseModel.valueOf, which needs the exact name of an enum
        // constant.
        when (model) {
            is HFMatchCardUiModel -> HFMatchCardComponent(
                modifier = modifier,
                data = model,
                onClickCard = CardMatchClick(viewModel)
            )

            is HFAllMatchesCardUiModel -> AllMatchesCardComponent(
                modifier = modifier,
                data = model.allMatchesUiModel,
                onSelectedPage = CardAllMatchesPageSelect(viewModel),
                iconRes = model.competitionLogoId,
                showTitle = model.displayCompetitionHeader,
                showLabel = model.shouldShowRoundName,
            )

            is HFArticleCardUiModel -> ArticleCardComponent(
                modifier = modifier,
                data = model.articleCardUiModel,
                onShareClick = CardArticleShareClick(viewModel, context, model),
                onClick = CardArticleClick(viewModel, model)
            )


            is WebViewCardUiModel -> WebViewCardComponent(
                modifier = modifier,
                model = model,
                handleLink = CardWebLinkClick(viewModel, model)
            )

            is GamingRailUiModel -> GamingRailCardComponent(
                model = model
            )

            is PollgamesCardUiModel -> {
                // Remembered per model. The bundle is rebuilt only when the model changes, not on
                // every recomposition. These key strings are what GamingHubComponent receives as
                // data.
                val bundle = remember(model) {
                    bundleOf(
                        "isPlaying" to model.isPlaying,
                        "phase" to model.phase,
                        "pollgameUiModel" to model.pollCard,
                        "competitionId" to model.relevancyCompetition.competitionId
                    )
                }
                // GamingHubComponent takes no modifier, so this Box supplies the card's width and
                // horizontal padding.
                Box(Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UefaTheme.sizes.spacing.cardSpacing)) {
                    // The component name and gameId select what the gaming hub shows; the bundle
                    // carries the card's state.
                    GamingHubComponent(
                        component = "Card",
                        gameId = model.gameId,
                        data = bundle
                    )
                }
            }

            is BarometerEvolutionCardUiModel -> BarometerEvolutionCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardBarometerClick(viewModel, model)
            )

            is TopScorerCardUiModel -> TopScorerCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardTopScorerClick(viewModel),
            )

            is PodcastCardUiModel -> PodcastCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardPodcastClick(viewModel, model)
            )

            is SpectatorCardUiModel -> SpectatorNotOptedInCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardSpectatorCityClick(viewModel, model)
            )

            is VideoStreamCardUiModel -> VideoStreamCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardVideoStreamClick(viewModel, model, context),
            )

            is AudioShowCardUiModel -> AudioShowCardComponent(
                modifier = modifier,
                data = model.audioShowData,
                onCardClicked = CardAudioShowClick(viewModel, model, audioShowViewModel)
            )

            is PromoCardUiModel -> HomeFeedPromoCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardPromoClick(viewModel, model)
            )

            is TicketingCardUiModel -> HomeFeedTicketingCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardTicketingClick(viewModel)
            )

            is TopPerformersCardUiModel -> HomeFeedTopPerformersCardComponent(
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.cardSpacing),
                model = model,
                onPlayerItemClick = CardTopPerformersPlayerClick(viewModel),
                onTeamItemClick = CardTopPerformersTeamClick(viewModel, model),
                onScroll = CardTopPerformersSwipe(viewModel),
                onCardClicked = { competitionId, type, category, cardData, phase, season ->
                    CardTopPerformersStatsClick(viewModel, context)(
                        competitionId, type, cardData.title, category, CompetitionPhaseModel.valueOf(phase), season
                    )
                },
                onViewAllClicked = CardTopPerformersViewAllClick(viewModel, model)
            )

            is DrawCardUiModel -> HomeFeedDrawCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardDrawClick(viewModel, model)
            )

            is SignupCardUiModel -> LoginCardComponent(
                modifier = modifier,
                onLoginClicked = CardLoginClick(viewModel, model),
                onSignUpClicked = CardSignupClick(viewModel, model))

            is CompetitionWinnerUiModel -> CompetitionWinnerCardComponent(
                modifier = modifier,
                model = model,
                onClick = { competitionId, competitionName, isOnGoing ->
                    CardWinnerClick(viewModel)(model.teamId, competitionId, isOnGoing == true)
                }
            )

            is SponsorsCardUiModel -> {
                // Sponsor slots use sponsorsSpacing rather than the usual card spacing.
                SRPViewComponent(
                    modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.sponsorsSpacing),
                    srpViewConfig = model.srpAdModel,
                )
            }

            is LeaderboardUiModel -> {
                // Draws a banner only when the model carries an ad model. Otherwise only the gap
                // above is shown.
                model.viewModel?.let {
                    // Uses the same shared card padding as the other cards.
                    AdBannerComponent(
                        modifier = modifier,
                        adBannerModel = it
                    )
                }

            }

            is SponsoredVideoCardUiModel -> SponsoredVideoCardComponent(
                modifier = modifier,
                model = model,
                onCardClicked = CardSponsoredVideoClick(viewModel, model)
            )

            is HFVideoCardUiModel -> VideoCardComposeComponent(
                modifier = modifier,
                model = model.videoCardUiModel,
                onCardClicked = CardVideoClick(viewModel, model)
            )

            else -> {}
        }
    }
}
