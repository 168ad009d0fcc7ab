package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * A Lambda class that is responsible for providing the viewModel store of the owner for a view fragment.
 */
class ViewModelStoreProducer2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    (() -> ViewModelStore) {
    /**
     * The owner delegate is read only on invocation, so the owner need not exist at construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
