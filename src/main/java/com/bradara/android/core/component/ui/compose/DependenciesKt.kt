/*
 * Shares one Dependencies value with nested composables through a composition local.
 * ProvideDependencies must wrap every reader, because reading the local outside it throws.
 */
@file:JvmName("DependenciesKt")

package com.bradara.android.core.component.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val LocalDependenciesProvider = compositionLocalOf<Dependencies> { error("Not Ready yet!") }

@Composable
fun ProvideDependencies(
    dependencies: Dependencies,
    component: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalDependenciesProvider provides dependencies) {
        component()
    }
}
