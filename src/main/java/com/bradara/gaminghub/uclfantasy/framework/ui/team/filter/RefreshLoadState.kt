package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

/** Picks the tracked [LoadState] from a combined paging snapshot. */
internal val refreshLoadState: (CombinedLoadStates) -> LoadState
    get() = { it.refresh }
