package com.bradara.feature.pollgames.api

import com.bradara.feature.core.network.misc.Environment

/**
 * A Class for Poll Games Constants.
 *
 */
class PollGamesConstants(
  val env: Environment,
) {
  init {
      // Every environment branch is empty, so construction only stores env.
      when (env) {
          Environment.PROD -> { }
          Environment.INT -> { }
          Environment.PRE -> { }
          Environment.TEST -> { }
      }
  }

  companion object
}
