/*
 * Builds the scrolling feed for one match day: a heading with the date range and share button,
 * then the matches with a banner, a leagues card and a notifications card placed between them, and
 * finally a bottom insets spacer. Matches and the match day come from database flows. One effect
 * loads them once a user is known, and a sentinel loop polls the server while the day is focused
 * and syncs changed matches into the database. Predictions, joker toggles and sheets go through
 * the shared API, DB, main view model and bottom sheet dispatcher, and tooltip messages show on
 * each match's own snackbar host. Other effects pick the initial focus and the tracked screen,
 * handle scroll-to-top requests and open pending deep links.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bradara.gaminghub.core.library.model.User
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.FormGuideItem
import com.bradara.gaminghub.predictor.core.model.Match.Status
import com.bradara.gaminghub.predictor.core.model.MatchDay
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.model.Sentinel
import com.bradara.gaminghub.predictor.core.screens.BottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.BottomSheets
import com.bradara.gaminghub.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.dialogs.MatchScoresData
import com.bradara.gaminghub.predictor.core.screens.dialogs.PredictionData
import com.bradara.gaminghub.predictor.core.screens.dialogs.ShareData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.clickableThemed
import com.bradara.gaminghub.predictor.core.util.DeepLinking
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.parseDate
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.model.PredictionStruct
import com.bradara.gaminghub.predictor.core.screens.Screens
import com.bradara.gaminghub.predictor.core.ui.Banner
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.trackEvent
import androidx.compose.runtime.State
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MatchDayViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.createHiltViewModelFactory
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A spacer padded by the system bars insets, usable as a lazy list item.
 */
internal val systemBarsSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
    )
}

/**
 * Delays between sentinel polls: the frequent one is used in the high-frequency state and the
 * normal one in every other state.
 */
const val SENTINEL_FREQUENT = 1000L * 15 // 15 seconds
const val SENTINEL_NORMAL = 1000L * 30 // 30 seconds

/**
 * Match day heading with its date range and, when available, a share button
 */
@Composable
internal fun Heading(date: String?, shareData: ShareData?) {
     val bottomSheet: BottomSheetDispatcher = LocalBottomSheetDispatcher.current
     Row(
          modifier = Modifier
               .fillMaxWidth()
               .defaultMinSize(minHeight = 27.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically
     ) {
          if (date != null) {
               Text(date, style = Theme.typography.MB)
          }
          shareData?.let {
               Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                         .clip(RoundedCornerShape(50))
                         .clickableThemed {
                              // The share data is handed unchanged to the Share bottom sheet.
                              bottomSheet.show(BottomSheets.Share, it)
                         }
                         .border(1.dp, Theme.colors.neutral.border, RoundedCornerShape(50))
                         .padding(start = 10.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)
               ) {
                    Icon(
                         painterResource(R.drawable.gh_predictor_ic_share),
                         contentDescription = null,
                         modifier = Modifier.size(14.dp)
                    )
                    Text(
                         stringResource(R.string.gh_predictor_predictions_share),
                         style = Theme.typography.XSM
                    )
               }
          }
     }
}

@Composable
fun MatchDay(
     matchDayId: Int,
     isFocused: Boolean,
     mainViewModel: MainViewModel,
     openFormGuide: (Screen, MatchWithData, FormGuideItem.Type?) -> Unit,
     viewModel: MatchDayViewModel = run {
          // Fails at once when no view model store owner is provided.
          val owner = checkNotNull(LocalViewModelStoreOwner.current) {
               "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
          }
          val factory = createHiltViewModelFactory(owner)
          // The key is the match day id, so each day gets its own view model even when several
          // days share one owner.
          viewModel(viewModelStoreOwner = owner, key = "$matchDayId", factory = factory)
     }
) {
     val context: Context = LocalContext.current
     val localParams: Params = themeParams()
     val (db: DB, api: API) = LocalRepositories.current
     val navigation: NavDispatcher = LocalNavDispatcher.current
     val bottomSheet: BottomSheetDispatcher = LocalBottomSheetDispatcher.current
     val scope: CoroutineScope = rememberCoroutineScope()
     val listState: LazyListState = rememberLazyListState()
     val haptic: HapticFeedback = LocalHapticFeedback.current
     // The user drives the loading effect below.
     val user: User? by Framework.user.observeAsState()
     // Set once an initial focus match is found, so later match updates skip the search.
     var focusOnDone: Boolean by remember { mutableStateOf(false) }
     // These read and write state objects owned by the view model, so the values last as long as
     // it does; remember only keeps the reference.
     val shareData: Pair<String, String>? by remember { viewModel.shareData }
     var currentScreen: Screen? by remember { viewModel.currentScreen }
     var sentinel: Sentinel? by remember { viewModel.sentinel }

     // The match day starts as null and the matches as an empty list until the database emits.
     val matchDayState: State<MatchDay?> = db.matchDays().getById(matchDayId).collectAsState(initial = null)
     val matchDay: MatchDay? by matchDayState
     val matches: List<MatchWithData> by db.matches().getChanged(matchDayId).collectAsState(initial = emptyList())

     /**
      * Whether [matches] list contains unpredictable match with joker used
      */
     val jokerLocked: Boolean = matches.any { match: MatchWithData ->
          !match.match.predictable && match.ownPrediction?.prediction?.joker == true
     }

     /**
      * Date range from the first to the last match of the [MatchDay]
      */
     val mdDate: String? = remember(matches) {
          // The dates are split into parts that are compared by position. The part at 1, and after
          // it the part at 0, are dropped from the first date when they equal the last date's,
          // e.g. first [a, b, c] and last [x, b, z] give "a c - x b z".
          val first: MatchWithData? = matches.firstOrNull()
          val firstStart: MutableList<String>? = first?.parseStartDateForMD()
          val last: MatchWithData? = matches.lastOrNull()
          val lastStart: List<String>? = last?.parseStartDateForMD()
          if (firstStart != null && lastStart != null) {
               if (firstStart[1] == lastStart[1]) {
                    firstStart.removeAt(1)
                    if (firstStart[0] == lastStart[0])  {
                         firstStart.removeAt(0)
                    }
               }
               // An empty remainder means every compared part was shared, so only the last date is
               // shown.
               if (firstStart.isEmpty()) {
                    lastStart.joinToString(" ")
               } else {
                    listOf(
                         firstStart.joinToString(" "),
                         lastStart.joinToString(" ")
                    ).joinToString(" - ")
               }
          } else {
               // With no matches there is no date range.
               null
          }
     }

     /**
      * Items of the list: every match, a banner after the first one, the leagues card after the
      * second one (or the only one) and the notifications card once, at the end of the first
      * predictable day
      */
     val feedList: List<FeedItem> by remember(
          matches,
          mainViewModel.notificationsData,
          mainViewModel.showNotificationsCard
     ) {
          // derivedStateOf inside a remember keyed on the three inputs rebuilds the list when any
          // of them changes.
          derivedStateOf {
               val list = ArrayList<FeedItem>()
               // A local flag, cleared after the first insert, so at most one notifications card
               // is added.
               var showNotifications = showCardNotifications(mainViewModel)
               matches.forEachIndexed { index: Int, data: MatchWithData ->
                    list.add(FeedItem.create(data = data))
                    if (index == 0) {
                         list.add(FeedItem.create(FeedItemType.BANNER))
                    }
                    // With a single match the leagues card follows it; with more, it follows the
                    // second.
                    if (index == 1 || matches.size == 1) {
                         list.add(FeedItem.create(FeedItemType.CARD_LEAGUES))
                    }
                    // The card goes after a predictable match that is the last of its day, e.g.
                    // open Sat, open Sat, open Sun puts it after the second match; the
                    // short-circuit reads index + 1 only when the match is not the last one.
                    if (showNotifications && data.match.predictable &&
                         (index == matches.size - 1 ||
                              !isSameDay(data.match.startAt, matches[index + 1].match.startAt))
                    ) {
                         list.add(FeedItem.create(FeedItemType.CARD_NOTIFICATIONS))
                         showNotifications = false
                    }
               }
               list
          }
     }

     // Vibrates, then shows the message; with a null host only the vibration happens.
     val showTooltip: suspend (String, SnackbarHostState?) -> Unit = { message: String, snackbarHostState: SnackbarHostState? ->
          haptic.performHapticFeedback(HapticFeedbackType.LongPress)
          snackbarHostState?.showSnackbar(message, duration = SnackbarDuration.Short)
     }

     // notify decides whether a returned message is shown: sheet predictions pass true and direct
     // popular taps pass false.
     val predict: (MatchWithData, Int, Int, Boolean, SnackbarHostState?) -> Unit =
          { match: MatchWithData, homeScore: Int, awayScore: Int, notify: Boolean, snackbarHostState: SnackbarHostState? ->
               match.predict(api, db, mainViewModel, localParams, homeScore, awayScore) { message: String? ->
                    if (notify && message != null) {
                         // The snackbar suspends while it is shown, so it runs in the remembered
                         // scope rather than in the callback.
                         scope.launch { showTooltip(message, snackbarHostState) }
                    }
               }
          }

     // A missing own prediction sends a prediction id of 0.
     val openBreakdown: (MatchWithData) -> Unit = {
          bottomSheet.show(
               BottomSheets.MatchScores,
               MatchScoresData(it.match.matchId, it.ownPrediction?.prediction?.id ?: 0)
          )
     }

     // matchDay is read when the sheet opens, so it is still null if the match day flow has not
     // emitted yet.
     val openPrediction: (MatchWithData, SnackbarHostState?) -> Unit =
          { match: MatchWithData, snackbarHostState: SnackbarHostState? ->
               bottomSheet.show(
                    BottomSheets.Prediction,
                    PredictionData(
                         matchDay,
                         match,
                         { homeScore: Int, awayScore: Int ->
                              predict(match, homeScore, awayScore, true, snackbarHostState)
                         },
                         {
                              // Joker messages from the sheet always go to the tooltip, using the
                              // host of the card that opened it.
                              match.toggleJoker(api, db, mainViewModel) { message: String ->
                                   scope.launch { showTooltip(message, snackbarHostState) }
                              }
                         }
                    )
               )
          }

     // Each match row remembers its own snackbar host, so tooltips appear on the card they belong
     // to.
     val renderMatch = @Composable { match: MatchWithData ->
          val snackbarHostState = remember { SnackbarHostState() }
          // The view model's currentScreen state object is passed, not its current value.
          val predictSecondary: (PredictionStruct, Int?) -> Unit = MatchDayPredictSecondary(
               mainViewModel, api, db, match, scope, matchDayState, viewModel.currentScreen, context, localParams
          )
          Match(
               match,
               { homeScore: Int, awayScore: Int ->
                    predict(match, homeScore, awayScore, false, snackbarHostState)
               },
               // The joker can only be toggled while no joker is locked and the match is open
               if (!jokerLocked && match.match.predictable) {
                    {
                         match.toggleJoker(api, db, mainViewModel) { message: String ->
                              scope.launch { showTooltip(message, snackbarHostState) }
                         }
                    }
               } else {
                    null
               },
               {
                    // Without a known screen the form guide does not open.
                    currentScreen?.let { openFormGuide(it, match, null) }
               },
               { openPrediction(match, snackbarHostState) },
               MatchDaySecondaryPredictionClick(bottomSheet, match, predictSecondary),
               OpenFriendsPredictions(navigation, match),
               { openBreakdown(match) },
               tooltipState = snackbarHostState
          )
     }

     // Reruns when the user changes, so loading waits until a user is known and repeats for a new
     // one.
     LaunchedEffect(Unit, user) {
          user?.let {
               viewModel.loadMatches(matchDayId, api, db, it.id)
          }
     }

     /**
      * Keeps the sentinel up to date so that when its executed,
      * we can guarantee that the information will always be up
      * to date as well
      */
     LaunchedEffect(isFocused, sentinel) {
          // Losing focus resets the sentinel state to INIT and stops; because INIT skips the first
          // wait, the next poll after focus returns happens at once.
          if (!isFocused) {
               sentinel = sentinel?.copy(s = SentinelType.INIT.value)
               return@LaunchedEffect
          }
          // Without a sentinel there is nothing to poll; the effect restarts when one is set.
          if (sentinel == null) {
               return@LaunchedEffect
          }
          // A stopped sentinel ends polling for this key.
          if (sentinel?.s == SentinelType.STOPPED.value) {
               return@LaunchedEffect
          }
          while (true) {
               // Only the INIT state skips the delay before a poll.
               if (sentinel?.s != SentinelType.INIT.value) {
                    delay(
                         if (sentinel?.s == SentinelType.HIGH_FREQUENCY.value) SENTINEL_FREQUENT
                         else SENTINEL_NORMAL
                    )
               }
               // Any assigned value that differs from the current one is a key change and
               // relaunches this effect with it; a null result clears the sentinel, which halts
               // polling until one is set again.
               sentinel = viewModel.matchesSentinel(api, matchDayId)?.let { latest: Sentinel ->
                    if (latest.f != sentinel?.f && sentinel != null) {
                         viewModel.matchesSync(api, db, matchDayId, sentinel!!.f)?.let { sync ->
                              sentinel?.copy(sync.mhash, latest.s)
                         }
                    } else {
                         latest
                    }
               }
          }
     }

     /**
      * Reset scroll to top pos. on this match day
      */
     LaunchedEffect(mainViewModel.scrollToTopOnMD) {
          // Only the match day named in the request scrolls, and it clears the request so the
          // scroll happens once.
          if (mainViewModel.scrollToTopOnMD == matchDayId) {
               listState.scrollToItem(0, 0)
               mainViewModel.scrollToTopOnMD = null
          }
     }

     /**
      * Marks the focus as done once a live or predictable match is found and sets the current
      * screen for the match day list
      */
     LaunchedEffect(matches) {
          // A live match ends the search at once. Otherwise the first predictable match is taken,
          // then replaced by the first predictable match that has no own prediction, e.g. closed,
          // open predicted, open unpredicted, open unpredicted gives index 2.
          if (!focusOnDone) {
               var unpredictedFound = false
               var focusIndex: Int? = null
               run search@{
                    matches.forEachIndexed { index: Int, m: MatchWithData ->
                         if (m.match.hasStatus(Status.LIVE)) {
                              focusIndex = index
                              return@search
                         }
                         if (m.match.predictable &&
                              (focusIndex == null || m.ownPrediction == null && !unpredictedFound)
                         ) {
                              focusIndex = index
                              if (m.ownPrediction == null) {
                                   unpredictedFound = true
                              }
                         }
                    }
               }
               focusIndex?.let {
                    focusOnDone = true
               }
          }
          // The first match that is live or predictable decides the screen, e.g. closed, open,
          // live gives PredictionsOpen; with none it is PredictionsClosed, and with no matches it
          // is null.
          var screen: Screen? = null
          if (matches.isNotEmpty()) {
               screen = Screen.PredictionsClosed
               for (m in matches) {
                    if (m.match.hasStatus(Status.LIVE)) {
                         screen = Screen.PredictionsLive
                         break
                    }
                    if (m.match.predictable) {
                         screen = Screen.PredictionsOpen
                         break
                    }
               }
          }
          currentScreen = screen
     }

     /**
      * Tracks the current screen while this match day is focused
      */
     LaunchedEffect(currentScreen, isFocused) {
          // The screen is tracked again when it changes or when focus returns.
          if (isFocused) {
               currentScreen?.let {
                    trackScreen(context, localParams, it)
               }
          }
     }

     // While the list is empty nothing is drawn, not even the heading, and no deep link is
     // handled.
     if (matches.isNotEmpty()) {
          /*
           * Open the prediction or the match breakdown when a deep link for a match of this day
           * is pending.
           */
          DeepLinking.Effect(viewModel = mainViewModel, segment = DeepLinking.Segments.MATCH_PREDICT) { deeplink: String? ->
               val match = matches.find { deeplink != null && it.match.matchId == deeplink.toInt() }
               if (match != null) {
                    mainViewModel.pendingDeepLink.value = null
                    // Opened without a snackbar host, so messages from this sheet only vibrate.
                    openPrediction(match, null)
               }
          }

          DeepLinking.Effect(viewModel = mainViewModel, segment = DeepLinking.Segments.MATCH_BREAKDOWN) { deeplink: String? ->
               val match = matches.find { deeplink != null && it.match.matchId == deeplink.toInt() }
               if (match != null) {
                    mainViewModel.pendingDeepLink.value = null
                    openBreakdown(match)
               }
          }

          LazyColumn(
               state = listState,
               contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
               verticalArrangement = Arrangement.spacedBy(16.dp)
          ) {
               item(key = FeedItemType.HEADING, contentType = FeedItemType.HEADING) {
                    Heading(
                         date = mdDate,
                         shareData = shareData?.let { (hash: String, page: String) ->
                              ShareData(matchDay?.name.orEmpty(), matchDay?.hasPlayedMatch ?: false, hash, page) { event, params ->
                                   // Sharing tracks its event on the current screen, when one is known.
                                   currentScreen?.let { screen -> trackEvent(context, localParams, screen, event, *params) }
                              }
                         }
                    )
               }
               items(
                    count = feedList.size,
                    key = { index: Int -> feedList[index].id },
                    contentType = { index: Int -> feedList[index].type }
               ) { index: Int ->
                    val item = feedList[index]
                    when (item.type) {
                         // The banner always uses the PredictionsOpen screen, whatever the current
                         // screen is.
                         FeedItemType.BANNER -> Banner(db, screen = Screen.PredictionsOpen)
                         FeedItemType.CARD_LEAGUES -> CardLeagues {
                              currentScreen?.let {
                                   trackEvent(
                                        context, localParams, it,
                                        if (user?.anonymous == true) Event.LeaguesCardAnonymous else Event.LeaguesCardLoggedIn,
                                   )
                              }
                              navigation.navigate(Screens.Leagues.route)
                         }
                         FeedItemType.CARD_NOTIFICATIONS -> CardNotifications(
                              mainViewModel.notificationsData,
                              { mainViewModel.dismissNotificationsCard(db) },
                              { mainViewModel.checkNotifications(localParams.gameId) },
                              currentScreen,
                              index,
                         )
                         else -> item.match?.let { renderMatch(it) }
                    }
               }
               item(key = FeedItemType.BOTTOM_INSETS, contentType = FeedItemType.BOTTOM_INSETS) {
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
               }
          }
     }
}

/**
 * The notifications card is offered while it was not dismissed and notifications are not on yet.
 */
private fun showCardNotifications(mainViewModel: MainViewModel): Boolean =
     mainViewModel.showNotificationsCard && mainViewModel.notificationsData?.isEnabled != true

/**
 * Formats both dates as yyyyMMdd in the root locale and compares the strings; a date that cannot
 * be parsed is replaced by the current time.
 */
private fun isSameDay(date1: String, date2: String): Boolean {
     val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
     val t1 = format.format(parseDate(date1) ?: Date())
     val t2 = format.format(parseDate(date2) ?: Date())
     return t1 == t2
}
