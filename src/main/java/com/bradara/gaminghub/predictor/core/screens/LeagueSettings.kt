/*
 * Builds the league settings screen from three sources: the league row stored in the local
 * database, the member list held by LeaguesSettingsViewModel, and the api and db from
 * LocalRepositories. On entry it records the screen view and asks the view model to load the
 * members. The league row drives the owner check, the name field and which strings are shown. A
 * rename goes through the view model's edit call, which reports back on editState through
 * EditStateCallback. The bottom button opens a leave or delete confirmation through the bottom
 * sheet dispatcher.
 */
package com.bradara.gaminghub.predictor.core.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.predictor.core.LocalNavDispatcher
import com.bradara.gaminghub.predictor.core.LocalRepositories
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.LeaderboardItem
import com.bradara.gaminghub.predictor.core.theme.themeParams
import com.bradara.gaminghub.predictor.core.ui.ButtonBorder
import com.bradara.gaminghub.predictor.core.ui.LocalToastDispatcher
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.ghpGetMembers
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.LeaguesSettingsViewModel
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

/**
 * The settings of a private league: its name (which the owner can change), its members (whom the
 * owner can suspend) and leaving it, or deleting it for the owner.
 */
@Composable
fun LeagueSettings(
    leagueId: Int,
    viewModel: MainViewModel,
    leagueSettingsViewModel: LeaguesSettingsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val params = themeParams()
    // The repositories value is destructured into db and api, and both are passed on to the view
    // model calls below.
    val (db, api) = LocalRepositories.current
    val navigation = LocalNavDispatcher.current
    val bottomSheet = LocalBottomSheetDispatcher.current
    val toast = LocalToastDispatcher.current
    // Until the database flow emits, league is null, so isOwner is false and the owner-only
    // controls stay hidden.
    val league by db.leagues().getLeague(leagueId).collectAsState(null)
    val isOwner = league?.userLeaderboard?.groupOwner == true
    // name and editState are remembered, so they survive recomposition but not leaving the screen;
    // name stays empty until the stored name arrives.
    val name = remember { mutableStateOf("") }
    val editState = remember { mutableStateOf(EditActionState.Normal) }
    val leaveMessage = stringResource(
        if (isOwner) R.string.gh_predictor_leagues_message_delete else R.string.gh_predictor_leagues_message_leave
    )
    // The lambda reads name.value only when it runs, so it sends the text as it stands at that
    // moment.
    val edit = { leagueSettingsViewModel.edit(api, db, leagueId, name.value, EditStateCallback(editState)) }

    // Keyed on leagueId, so tracking and loading run once per league and run again only if the id
    // changes.
    LaunchedEffect(leagueId) {
        trackScreen(context, params, Screen.LeaguesSettings)
        leagueSettingsViewModel.load(api, leagueId)
    }
    // The field follows the stored name until the user edits it.
    LaunchedEffect(league?.name) {
        // Only Edit is checked, so in Normal or Done state a change in the stored name replaces
        // the text in the field.
        if (editState.value != EditActionState.Edit) league?.name?.let { name.value = it }
    }

    Column(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { navigation.popBackStack() }) {
                Icon(painterResource(R.drawable.gh_predictor_ic_close), contentDescription = null, tint = Theme.colors.neutral.text01)
            }
            Text(text = stringResource(R.string.gh_predictor_leagues_settings_title), style = Theme.typography.MB)
        }
        TextField(
            value = name.value,
            onValueChange = TextInputHandler(name),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            enabled = isOwner && editState.value == EditActionState.Edit,
            label = { Text(stringResource(R.string.gh_predictor_leagues_settings_name)) },
            keyboardActions = KeyboardActions(onDone = KeyboardActionEdit(edit)),
            trailingIcon = if (isOwner) {
                {
                    // The same button starts editing and finishes it. Its label reads done while
                    // editState is Edit and manage otherwise.
                    TextButton(onClick = EditActionHandler(edit, editState)) {
                        Text(stringResource(
                            if (editState.value == EditActionState.Edit) R.string.gh_predictor_leagues_settings_done
                            else R.string.gh_predictor_leagues_manage
                        ))
                    }
                }
            } else null
        )
        // weight(1f) gives the list whatever height is left between the name field and the bottom
        // button, so the button stays on screen.
        LazyColumn(
            modifier = Modifier.weight(1f),
            content = LeagueSettingsListContent(
                leagueSettingsViewModel.members, context, isOwner, params, bottomSheet,
                leagueSettingsViewModel, api, leagueId
            )
        )
        // leaveMessage was resolved above during composition, because stringResource can only be
        // called from a composable and not from the click handler.
        ButtonBorder(
            if (isOwner) R.string.gh_predictor_leagues_settings_delete else R.string.gh_predictor_leagues_settings_leave,
            modifier = Modifier.padding(16.dp),
            onClick = ShowLeaveConfirmation(
                context, params, isOwner, bottomSheet, leagueSettingsViewModel, api, db, leagueId,
                navigation, toast, leaveMessage
            )
        )
    }
}

/**
 * The member count above the settings list.
 */
@Composable
internal fun LeagueSettingsHeader(context: Context, members: SnapshotStateList<LeaderboardItem>) {
    // ghpGetMembers turns the member count into the header text; an empty list passes 0.
    Text(
        text = context.resources.ghpGetMembers(members.size),
        modifier = Modifier.padding(16.dp),
        style = Theme.typography.SM.copy(color = Theme.colors.neutral.text02)
    )
}
