package com.bradara.ucl.ui.teams.teams

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared through the activity: the clubs hub writes the search text and the search field's focus,
 * and every clubs page mirrors them.
 */
class TeamsViewModel : ViewModel() {

    val searchQuery = MutableStateFlow<String?>(null)

    val searchFocused = MutableStateFlow(false)
}
