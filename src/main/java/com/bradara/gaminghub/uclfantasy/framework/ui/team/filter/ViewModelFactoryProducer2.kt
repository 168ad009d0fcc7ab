/*
 * Chooses the factory for view model creation. It prefers the default factory of the lazily
 * resolved owner and falls back to the fragment's default factory when the owner has none.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * A Lambda class that is responsible for generating a viewModel factory for a view fragment.
 */
class ViewModelFactoryProducer2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0),
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing the value resolves the lazy owner, which must be ready when the factory is
        // first requested.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
