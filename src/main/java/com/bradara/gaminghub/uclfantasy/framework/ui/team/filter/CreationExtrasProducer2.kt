/*
 * Builds the CreationExtras for view model creation, preferring the caller's producer. Without
 * one, it uses the lazily resolved owner's default extras, or empty extras if that owner has no
 * default factory.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * A Lambda class that is responsible for generating creation extras for a view fragment.
 */
class CreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0),
    (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        // The owner delegate is only read, and so resolved, when the producer is null.
        return extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
