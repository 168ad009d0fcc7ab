/*
 * Captures the header's text, subtitle, sponsor, status label and live flag in a composable lambda
 * that calls Header with exactly these values when it is invoked.
 */
package com.bradara.feature.pollgames.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel

private fun HeaderRestartCallback(
    modifier: Modifier,
    value: String,
    subtitle: String,
    sponsor: PollInfo.PollgameSponsorModel?,
    statusLabel: PollgamesStatusLabelUiModel?,
    isPollLive: Boolean,
) = @Composable { Header(modifier, value, subtitle, sponsor, statusLabel, isPollLive) }
