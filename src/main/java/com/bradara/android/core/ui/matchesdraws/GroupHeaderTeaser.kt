package com.bradara.android.core.ui.matchesdraws

import com.bradara.android.core.component.data.GroupDataModel
import com.bradara.android.core.rest.model.HeaderTeaser

/**
 * Header above the matches of one group, holding that group.
 */
class GroupHeaderTeaser : HeaderTeaser() {
    var groupTeaser: GroupDataModel? = null
}
