/*
 * Parcelable arguments for opening a browser at startUrl. Only startUrl is required, and
 * JavaScript injection is allowed by default.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class AutoLoginTicketingBrowserOpenerArgs(
    val startUrl: String,
    val clickableText: String? = null,
    val canInjectJs: Boolean = true
) : Parcelable
