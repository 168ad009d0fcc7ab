/*
 * Immutable snapshot that the bracket screen renders; the screen changes the selected round by
 * copying it with a new index.
 */
package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.android.core.ui.matchesScreen.data.LoadingState

data class BracketScreenState(
    val selectedRoundIndex: Int,
    val bracketData: BracketViewUiModel?,
    val sponsorConfig: Sponsor.Config?,
    val loadingState: LoadingState
)
