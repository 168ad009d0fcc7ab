package com.bradara.feature.stats.comparison.presentation.screen.navigation

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Routes for the comparison's nav controller; StatsComparisonNavigationScreen navigates to each
 * one emitted.
 */
@HiltViewModel
class StatsComparisonNavigationViewModel @Inject constructor() : ViewModel() {
    private val mutableNavigationEvents = MutableSharedFlow<String>()
    val navigationEvents: SharedFlow<String> = mutableNavigationEvents
}
