package com.bradara.feature.pollgames.api

import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollDataModel

/**
 * Compares two [PollDataModel] considering first by [pollId] and then the status of the polls.
 *
 * @param pollId The pollId to always be first one.
 */
class PollIdStatusComparator(
  private val pollId: String,
) : Comparator<PollDataModel> {
  /**
   * Rank order: the given pollId (0), then OPEN, CLOSED, RESULTS_AVAILABLE, and any other status
   * (4). Equal ranks return 0, leaving ties to a secondary comparator.
   */
  override fun compare(first: PollDataModel, second: PollDataModel): Int {
    fun PollDataModel.getStatusPosition(): Int {
      return when {
        this@PollIdStatusComparator.pollId == this.id -> 0
        status == Poll.Status.OPEN -> 1
        status == Poll.Status.CLOSED -> 2
        status == Poll.Status.RESULTS_AVAILABLE -> 3
        else -> 4
      }
    }

    return compareValues(
      first.getStatusPosition(),
      second.getStatusPosition(),
    )
  }
}
