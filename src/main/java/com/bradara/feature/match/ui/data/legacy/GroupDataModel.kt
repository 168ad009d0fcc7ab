/*
 * Read-only group contract with ids, a display name and an optional phase.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.match.api.model.Group

public interface GroupDataModel {
    public val id: String
    public val competitionId: String?
    public val displayName: String
    public val phase: Group.Phase?

}
