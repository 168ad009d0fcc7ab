/*
 * Holds only the network Environment passed in at construction, exposed as env.
 */
package com.bradara.feature.standings.data.datasource.api

import com.bradara.feature.core.network.misc.Environment

class StandingsConstants(
    val env: Environment
)
