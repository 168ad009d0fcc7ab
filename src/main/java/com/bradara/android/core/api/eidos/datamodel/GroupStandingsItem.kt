/*
 * Only create can build one, and it returns null when the group id is null or empty.
 */
package com.bradara.android.core.api.eidos.datamodel

class GroupStandingsItem private constructor(val groupId: String) {
    companion object {
        fun create(groupId: String?): GroupStandingsItem? =
            if (!groupId.isNullOrEmpty()) GroupStandingsItem(groupId) else null
    }
}
