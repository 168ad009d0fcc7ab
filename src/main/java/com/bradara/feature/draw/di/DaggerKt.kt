/*
 * Shares a Dagger bundle with composables. ProvideDagger sets LocalDagger for its content, and
 * reading LocalDagger outside such a provider throws IllegalStateException.
 */
@file:JvmName("DaggerKt")

package com.bradara.feature.draw.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

val LocalDagger = compositionLocalOf<Dagger> {
    throw IllegalStateException("Not Ready yet!")
}

@Composable
fun ProvideDagger(dagger: Dagger, component: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDagger provides dagger) {
        component()
    }
}
