/*
 * Supplies the activity's default view-model provider factory, reading it from the activity at
 * each invocation.
 */
package com.bradara.ucl.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityDefaultFactoryAlt(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
