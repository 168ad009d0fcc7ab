/*
 * Carries the rail's inputs; Items reads it from LocalParams and passes competitionIds to getData.
 */
package com.bradara.gaminghub.ui.rail

import android.os.Bundle

public data class Params(
    val competitionIds: Collection<Int> = emptyList(),
    val roundId: String? = null,
    val list: String? = null,
    val screenParams: Bundle? = null,
) : com.bradara.gaminghub.ui.shared.theme.core.Params
