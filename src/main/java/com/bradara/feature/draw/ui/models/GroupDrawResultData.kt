/*
 * Group draw results: each pair holds an optional label and that group's teams.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.android.core.component.ui.ComposeStringBuilder

data class GroupDrawResultData(val groups: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>) : DrawResultData()
