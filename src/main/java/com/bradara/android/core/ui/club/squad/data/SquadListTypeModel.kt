/*
 * UI-side enum of squad list types, with a mapping from the API list type that passes null
 * through.
 */
package com.bradara.android.core.ui.club.squad.data

import com.bradara.android.core.api.competition.model.SquadList

public enum class SquadListTypeModel {
    A_LIST,
    B_LIST;

    public companion object {
        /**
         * @param listType Returns `null` if `listType` is null.
         */
        @JvmStatic
        public fun map(listType: SquadList.Type?): SquadListTypeModel? {
            // Exhaustive over the nullable type, so any new API constant must be added here.
            return when (listType) {
                null -> null
                SquadList.Type.A_LIST -> A_LIST
                SquadList.Type.B_LIST -> B_LIST
            }
        }
    }
}
