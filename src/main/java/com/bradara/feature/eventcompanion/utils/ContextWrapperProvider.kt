/*
 * Shares a Context with Compose content through a composition local that ProvideContextWrapper
 * installs for a subtree.
 */
package com.bradara.feature.eventcompanion.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * The default factory throws IllegalStateException, so reading this with no provider above fails.
 */
val ContextWrapperProvider = compositionLocalOf<Context> {
    throw IllegalStateException("Not Ready yet!")
}

@Composable
fun ProvideContextWrapper(context: Context, component: @Composable () -> Unit) {
    CompositionLocalProvider(ContextWrapperProvider provides context) {
        component()
    }
}
