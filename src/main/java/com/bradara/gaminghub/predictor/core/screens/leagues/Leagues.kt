/*
 * Renders the leagues screen, with private and public league lists that follow the local
 * database's change flows, plus dialogs to create or join private leagues, share and settings
 * actions, and navigation to leaderboards or head-to-head. Leagues reads its repositories and
 * dispatchers from composition locals, starts one load through LeaguesViewModel, and chooses
 * between the populated and empty tracking screens once that load is done. Creating and joining
 * share a success path: the dialog's completion callback runs, then a toast, then the share screen
 * for the returned league. openSettings and openShareModal take their dispatchers as parameters
 * instead of reading composition locals.
 */
package com.bradara.gaminghub.predictor.core.screens.leagues

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.Framework
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.model.League
import com.bradara.gaminghub.predictor.core.screens.BottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.BottomSheets
import com.bradara.gaminghub.predictor.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.predictor.core.screens.Screens
import com.bradara.gaminghub.predictor.core.screens.dialogs.ConfirmationData
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueActionData
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueJoinData
import com.bradara.gaminghub.predictor.core.screens.dialogs.LeagueShareData
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.predictor.core.ui.ToastType
import com.bradara.gaminghub.predictor.core.util.DeepLinking
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackEvent
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.util.encodeParam
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.predictor.core.NavDispatcher
import com.bradara.gaminghub.predictor.core.ui.Banner

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Leagues(viewModel: MainViewModel, leaguesViewModel: LeaguesViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val theme = themeParams()
    val (db, api) = LocalRepositories.current
    val navigation = LocalNavDispatcher.current
    val bottomSheet = LocalBottomSheetDispatcher.current
    val toast = LocalToastDispatcher.current

    // Tracking label for this screen, passed to events, the banner and the join sheet. It stays
    // Screen.Leagues until the view model reports loaded.
    var screen by remember { mutableStateOf(Screen.Leagues) }

    // Both lists start empty, so the first frame draws empty sections until the flows emit.
    val public by db.leagues().publicChanged.collectAsState(initial = listOf())
    val private by db.leagues().privateChanged.collectAsState(initial = listOf())

    // Resolved here because stringResource must run during composition and cannot be called from
    // the view model callbacks below.
    val messageCreated = stringResource(R.string.gh_predictor_leagues_message_create)
    val messageJoined = stringResource(R.string.gh_predictor_leagues_message_joined)

    // A missing code becomes an empty string here, while openLeaderboard uses "-". The name goes
    // through encodeParam because it is placed inside a route.
    fun openShare(league: League) {
        navigation.navigate(
            Screens.LeagueShare.withArgs(
                "id" to league.id,
                "name" to encodeParam(league.name),
                "code" to (league.code ?: "")
            )
        )
    }

    // The view model hands the joined league to the callback. The caller's success runs first,
    // then the toast, then navigation to that league's share screen.
    fun join(code: String, success: () -> Unit) =
        leaguesViewModel.join(api, db, code) {
            success()
            toast.show(messageJoined)
            openShare(it)
        }

    // The action receives the text typed into the sheet and a success callback, which the create
    // and join handlers call once the view model succeeds.
    fun dialog(title: Int, hint: Int, button: Int, screen: Screen, action: (String, () -> Unit) -> Unit) =
        bottomSheet.show(BottomSheets.LeagueAction, LeagueActionData(title, hint, button, screen, action))

    // Nulls get route-safe defaults. A league with no code and no usersNumber navigates with code
    // "-" and usersNumber 0. matchDayId is always 0 from this screen.
    fun openLeaderboard(league: League) {
        navigation.navigate(
            Screens.Leaderboard.withArgs(
                "id" to league.id,
                "name" to encodeParam(league.name),
                "code" to (league.code ?: "-"),
                "type" to league.type,
                "trackingCategory" to league.trackingCategory,
                "usersNumber" to (league.usersNumber ?: 0),
                "usersNumberText" to encodeParam(league.usersNumberAbbr),
                "matchDayId" to 0
            )
        )
    }

    // Keyed on the message text. Clearing it to "" after showing changes the key, so a later
    // error, even one with the same text, triggers the effect again. An empty message shows
    // nothing.
    LaunchedEffect(leaguesViewModel.error) {
        if (leaguesViewModel.error.length > 0) {
            toast.show(leaguesViewModel.error, ToastType.Error)
            leaguesViewModel.error = ""
        }
    }
    // The Unit key starts the load once each time Leagues enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { leaguesViewModel.leagues(api, db) }
    // Nothing is tracked before loaded is true, so the empty initial lists are never reported as
    // an empty screen. After loading, an empty private list tracks LeaguesEmpty, and any private
    // league tracks Leagues.
    LaunchedEffect(public, private, leaguesViewModel.loaded) {
        if (leaguesViewModel.loaded) {
            screen = if (private.isEmpty()) Screen.LeaguesEmpty else Screen.Leagues
            trackScreen(context, theme, screen)
        }
    }

    // The pending link is cleared so the sheet does not open again on the next composition. A null
    // code opens nothing. A join from the sheet passes a no-op success, but still shows the toast
    // and opens the share screen.
    DeepLinking.Effect(viewModel, DeepLinking.Segments.LEAGUE_JOIN) { code ->
        viewModel.pendingDeepLink.value = null
        code?.let {
            bottomSheet.show(
                BottomSheets.LeagueJoin,
                LeagueJoinData(it, screen, { joinCode -> join(joinCode) { } }) { }
            )
        }
    }

    // When leagues are disabled, only the placeholder is drawn and neither section appears.
    if (leaguesViewModel.leaguesDisabled) {
        PlaceHolder(
            R.string.gh_predictor_leagues_soon_title,
            R.string.gh_predictor_leagues_soon_text
        )
    } else LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // The note is pinned above the list only while isCalculating is true. Otherwise the header
        // is empty.
        stickyHeader {
            if (leaguesViewModel.isCalculating) Note()
        }
        // Both sections, the banner and the spacer share one lazy item, so they compose together
        // rather than one by one.
        item {
            // Private leagues get every handler. The share handler always tracks Screen.Leagues,
            // not the current screen state.
            Section(
                title = R.string.gh_predictor_leagues_private,
                leagues = private,
                openCreateDialog = {
                    trackEvent(context, theme, screen, Event.LeagueCreate)
                    dialog(
                        R.string.gh_predictor_leagues_dialog_create_title,
                        R.string.gh_predictor_leagues_dialog_create_hint,
                        R.string.gh_predictor_leagues_dialog_create_button,
                        Screen.LeaguesCreate
                    ) { name, success ->
                        leaguesViewModel.create(api, db, name) {
                            // Success runs before the toast and navigation, the same order as
                            // join.
                            success()
                            toast.show(messageCreated)
                            openShare(it)
                        }
                    }
                },
                openJoinDialog = {
                    trackEvent(context, theme, screen, Event.LeagueJoinCode)
                    dialog(
                        R.string.gh_predictor_leagues_dialog_join_title,
                        R.string.gh_predictor_leagues_dialog_join_hint,
                        R.string.gh_predictor_leagues_dialog_join_button,
                        Screen.LeaguesJoin
                    ) { code, success -> join(code) { success() } }
                },
                openShare = { id, code, event ->
                    openShareModal(bottomSheet, id, code, context, theme, Screen.Leagues, event)
                },
                openSettings = {
                    openSettings(navigation, bottomSheet, it.id, League.Type.fromString(it.type))
                },
                // A league with a single member has no leaderboard yet, so it opens the share screen
                openLeague = {
                    if ((it.usersNumber ?: 0) > 1) openLeaderboard(it)
                    else openShare(it)
                },
                openH2H = {
                    navigation.navigate(Screens.H2H.withArgs("userId" to it, "matchDayId" to 0))
                }
            )

            // The banner sits between the private and public sections and receives the current
            // tracking screen.
            Banner(db, screen = screen)

            // Public leagues get no create, join or share handlers, and settings and head-to-head
            // do nothing. Opening one always goes to its leaderboard, whatever its member count.
            Section(
                title = R.string.gh_predictor_leagues_public,
                leagues = public,
                openSettings = { },
                openLeague = ::openLeaderboard,
                openH2H = { }
            )

            // Adds space equal to the navigation bar inset so the last item is not drawn under it.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}

/**
 * Private leagues open the settings screen. Club and country leagues show a confirmation that
 * opens the profile, with the text chosen by type. Any other type does nothing.
 */
fun openSettings(navigation: NavDispatcher, bottomSheet: BottomSheetDispatcher, leagueId: Int, type: League.Type) {
    if (type == League.Type.PRIVATE) navigation.navigate(Screens.LeagueSettings.withArgs("leagueId" to leagueId))
    else if (type in listOf(League.Type.CLUB, League.Type.COUNTRY)) bottomSheet.show(
        BottomSheets.Confirmation,
        ConfirmationData(
            text = if (type == League.Type.CLUB) R.string.gh_predictor_leagues_change_club
            else R.string.gh_predictor_leagues_change_country,
            buttonConfirm = R.string.gh_predictor_leagues_open_profile,
            buttonCancel = R.string.gh_predictor_leagues_go_back,
            action = { Framework.openProfile() }
        )
    )
}

/**
 * Takes its context and theme params as arguments, so it reads no composition locals.
 */
fun openShareModal(
    bottomSheet: BottomSheetDispatcher,
    id: Int,
    code: String,
    context: Context,
    localParams: Params,
    screen: Screen,
    event: Event
) {
    // The event is tracked before the sheet is shown, so it is recorded even when the sheet is
    // dismissed at once.
    trackEvent(context, localParams, screen, event)
    bottomSheet.show(BottomSheets.LeagueShare, LeagueShareData(id, code))
}
