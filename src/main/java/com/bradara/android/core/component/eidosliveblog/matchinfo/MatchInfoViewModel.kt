/*
 * Holds a match wrapper for the info card, and isExpanded is always false.
 */
package com.bradara.android.core.component.eidosliveblog.matchinfo

import com.bradara.android.core.helper.MatchWrapper

internal class MatchInfoViewModel(
    val matchWrapper: MatchWrapper
) {
    val isExpanded: Boolean = false
}
