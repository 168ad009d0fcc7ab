/*
 * Read-only group fields tied to a competitionId; only roundId may be null.
 */
package com.bradara.android.core.component.data

interface GroupDataModel {
    val id: String
    val competitionId: String
    val roundId: String?
    val displayName: String
    val displayShortName: String
    val internationalName: String
}
