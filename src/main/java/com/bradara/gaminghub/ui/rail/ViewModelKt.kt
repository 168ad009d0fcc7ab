/*
 * Looks up a RailViewModel stored under the given tag and passes it to the composable content. The
 * explicit store owner is used when one is given; otherwise the owner from
 * LocalViewModelStoreOwner is used, and an error is thrown if neither exists.
 */
package com.bradara.gaminghub.ui.rail

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
fun ViewModelProvider(
    tag: String,
    viewModelStoreOwner: ViewModelStoreOwner?,
    content: @Composable (RailViewModel) -> Unit
) {
    var viewModel: RailViewModel? = null
    if (viewModelStoreOwner != null) {
        // Despite its name, this holds creation extras: the owner's defaults when it offers them,
        // else empty. It is passed in the extras slot, with the factory argument left null.
        val factory = when (viewModelStoreOwner) {
            is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
        // The tag is the key, so the same owner and tag return the same instance across
        // recompositions.
        viewModel =
            viewModel(RailViewModel::class.java, viewModelStoreOwner, tag, null, factory)
    }
    // Only reached when no explicit owner was given, since the lookup above never yields null.
    if (viewModel == null) {
        val localViewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = when (localViewModelStoreOwner) {
            is HasDefaultViewModelProviderFactory -> localViewModelStoreOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
        viewModel = viewModel(
            RailViewModel::class.java,
            localViewModelStoreOwner,
            tag,
            null,
            factory
        )
    }
    content.invoke(viewModel)
}
