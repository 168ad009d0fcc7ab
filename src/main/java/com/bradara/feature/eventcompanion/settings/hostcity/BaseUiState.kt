package com.bradara.feature.eventcompanion.settings.hostcity

/**
 * The state of the host city picker: nothing loaded yet, or the host cities to pick from.
 */
sealed class BaseUiState
