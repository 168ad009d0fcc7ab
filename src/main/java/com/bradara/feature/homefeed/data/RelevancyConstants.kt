/*
 * Holds an Environment and an empty companion object, nothing else.
 */
package com.bradara.feature.homefeed.data

import com.bradara.feature.core.network.misc.Environment

class RelevancyConstants(val env: Environment) {

    companion object
}
