/*
 * Gets a ViewModel stored under a caller-given key in a chosen store owner, so several instances
 * of one type can live side by side in that owner. Hilt supplies the factory only when the owner
 * is a navigation back stack entry.
 */
package com.bradara.gaminghub.predictor.core.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

/**
 * Works like [androidx.hilt.navigation.compose.hiltViewModel] for a given key and [ViewModelStoreOwner].
 */
@Composable
inline fun <reified VM : ViewModel> scopedHiltViewModel(
    key: String,
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
): VM {
    val factory = createHiltViewModelFactory(owner)
    // With a null factory, viewModel falls back to the owner's default factory.
    return viewModel(owner, key, factory = factory)
}

@Composable
@PublishedApi
internal fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    return if (viewModelStoreOwner is NavBackStackEntry) {
        HiltViewModelFactory(LocalContext.current, viewModelStoreOwner)
    } else {
        null
    }
}
