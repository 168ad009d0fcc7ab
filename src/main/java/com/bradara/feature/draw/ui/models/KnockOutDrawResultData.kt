/*
 * Knockout draw results: each entry holds an optional label and the team pairings under it.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class KnockOutDrawResultData(val pairs: List<Pair<ComposeStringBuilder?, List<Pair<DrawBaseTeam, DrawBaseTeam>>>>) : DrawResultData()
