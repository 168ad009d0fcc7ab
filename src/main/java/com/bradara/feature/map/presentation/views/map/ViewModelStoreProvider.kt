/*
 * Returns the view model store of a lazily resolved owner, resolving the owner on first call.
 */
package com.bradara.feature.map.presentation.views.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
