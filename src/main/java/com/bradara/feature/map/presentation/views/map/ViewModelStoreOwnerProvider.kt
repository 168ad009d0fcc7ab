/*
 * Adapts the fragment provider into a provider of view model store owners.
 */
package com.bradara.feature.map.presentation.views.map

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProvider: FragmentOwnerProvider) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider.invoke()
}
