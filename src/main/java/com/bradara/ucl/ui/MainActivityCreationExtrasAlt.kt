/*
 * Supplies view-model creation extras on demand, using extrasProducer's result when one is set and
 * otherwise the activity's default extras.
 */
package com.bradara.ucl.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtrasAlt(
    private val activity: ComponentActivity
) : () -> CreationExtras {
    private var extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
