/*
 * Supplies the CreationExtras used to create a view model. A producer passed in by the caller
 * takes precedence. Otherwise the lazily resolved owner supplies its default extras, or empty
 * extras if it has no default factory.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * A Lambda class that is responsible for generating creation extras for a view fragment.
 */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0),
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The lazy owner is only resolved when no producer was given.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
