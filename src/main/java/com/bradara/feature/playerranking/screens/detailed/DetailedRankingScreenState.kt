/*
 * Carries the screen title, which the view model wraps in UIState.Success.
 */
package com.bradara.feature.playerranking.screens.detailed

import com.bradara.android.core.component.ui.ComposeStringBuilder

internal data class DetailedRankingScreenState(
    val title: ComposeStringBuilder,
)
