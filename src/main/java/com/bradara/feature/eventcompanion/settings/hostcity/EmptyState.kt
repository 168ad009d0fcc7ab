/*
 * Initial state before any host cities have been loaded.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

data object EmptyState : BaseUiState()
