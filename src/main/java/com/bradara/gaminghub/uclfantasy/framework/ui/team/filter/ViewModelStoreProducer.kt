package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * A Lambda class that is responsible for providing the viewModel store of the owner for a view fragment.
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0),
    (() -> ViewModelStore) {
    /**
     * The owner is resolved only on the first call, not when this object is created.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
