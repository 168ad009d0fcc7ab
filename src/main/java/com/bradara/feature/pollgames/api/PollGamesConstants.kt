/*
 * Holds the injected environment. The init block matches every Environment value but runs nothing
 * in any branch, and the companion object is empty.
 */
package com.bradara.feature.pollgames.api

import com.bradara.feature.core.network.misc.Environment
import javax.inject.Inject

/**
 * A Class for Poll Games Constants.
 *
 */
class PollGamesConstants @Inject constructor(
  val env: Environment,
) {
  init {
      when (env) {
          Environment.PROD -> { }
          Environment.INT -> { }
          Environment.PRE -> { }
          Environment.TEST -> { }
      }
  }

  companion object
}
