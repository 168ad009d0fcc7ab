package com.bradara.gaminghub.ui.shared.editorial.components

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import com.bradara.gaminghub.ui.shared.editorial.EditorialViewModel

/**
 * Resolves the [EditorialViewModel] from the given store owner, or from the composition's own
 * when none is given, and hands it to [content].
 */
@Composable
fun ViewModelProvider(
    viewModelStoreOwner: ViewModelStoreOwner?,
    content: @Composable (EditorialViewModel) -> Unit
) {
    val owner = viewModelStoreOwner ?: LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    content(hiltViewModel<EditorialViewModel>(owner))
}
