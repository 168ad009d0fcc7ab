/*
 * Waits for IDP sync results on the controller's favourite channel and, three seconds after each
 * one, shows a snackbar saying the login succeeded, with or without a note that data was updated.
 * collectLatest cancels a pending wait when a newer result arrives, so a burst of results yields
 * one snackbar for the last.
 */
package com.bradara.ucl.ui

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.ucl.helper.idp.IdpSyncController
import com.bradara.uel.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun MainActivity.observeIdpSync() =
    IdpSyncController.getInstance(context = this, coroutineScope = coroutineScope)
        .favouriteChannel
        .receiveAsFlow()
        .collectLatest { updated ->

            delay(3000L)

            // Drops the snackbar when the activity is finishing or destroyed after the
            // wait.
            if (isFinishing || isDestroyed) return@collectLatest

            showSnackbar(
                data = SnackbarData(
                    message = when (updated) {
                        true -> ComposeStringBuilder(R.string.idp_sync_login_success_data_updated)
                        false -> ComposeStringBuilder(R.string.idp_sync_login_success)
                    }
                )
            )
        }
