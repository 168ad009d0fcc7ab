/*
 * Holds the Environment passed in at construction, exposed unchanged as environment.
 */
package com.bradara.feature.core.remotesettings.api

import com.bradara.feature.core.network.misc.Environment

class rsConstants(
    env: Environment
) {
    val environment: Environment = env
}
