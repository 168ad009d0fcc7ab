/*
 * Lists each slot status with its raw string; Live is stored as "in_progress".
 */
package com.bradara.gaminghub.bracket.core.model

enum class SlotInfoStatus(val status: String) {
  Abandoned("abandoned"),
  Canceled("canceled"),
  Postponed("postponed"),
  Suspended("suspended"),
  Finished("finished"),
  Live("in_progress")
}
