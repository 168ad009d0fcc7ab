/*
 * Wraps an Environment given at construction and exposes it read-only.
 */
package com.bradara.features.mas

import com.bradara.feature.core.network.misc.Environment

class MasConstants(val env: Environment)
