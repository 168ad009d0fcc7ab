package com.bradara.gaminghub.bracket.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.bracket.core.screens.BottomSheetWrapper
import com.bradara.gaminghub.bracket.core.screens.OverlayWrapper
import com.bradara.gaminghub.bracket.core.ui.ToastWrapper
import com.bradara.gaminghub.bracket.core.viewmodel.MainViewModel

/**
 * The game's frame inside [LocalProviders]: loads the game for the current user (again when the user
 * signs in or out) and hosts the screens' graph with the toasts, bottom sheets and overlays around it.
 */
@Composable
internal fun GameScaffold() {
    val model: MainViewModel = hiltViewModel()
    val (db, api) = LocalRepositories.current
    val user by Framework.user.observeAsState()

    // The splash screen waits for init to finish (initRequest) before it moves on.
    LaunchedEffect(user?.anonymous) {
        model.init(db, api)
    }

    ToastWrapper {
        NavigationWrapper(model) { navigation ->
            BottomSheetWrapper {
                // An overlay blurs the screens under it through the modifier it hands on.
                OverlayWrapper { modifier -> navigation(modifier) }
            }
        }
    }
}
