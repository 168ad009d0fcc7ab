/*
 * Creates a remembered permission state for the given permissions under the context from
 * LocalContextWrapper. It passes that state to the callback on every composition, along with a
 * flag that is true when every requested permission is revoked.
 */
package com.bradara.feature.eventcompanion.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionWrapper(
    permissionsList: List<String>,
    callback: (multiPermissionState: MultiplePermissionsState, isLocationPermissionDenied: Boolean) -> Unit,
) {
    // Permission state is built against the wrapped context
    CompositionLocalProvider(LocalContext provides LocalContextWrapper.current) {
        val multiPermissionState = rememberMultiplePermissionsState(permissionsList)
        val locationEnablePermissionState =
            multiPermissionState.permissions.size == multiPermissionState.revokedPermissions.size
        callback(multiPermissionState, locationEnablePermissionState)
    }
}
