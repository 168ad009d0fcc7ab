package com.bradara.feature.pollgames.api

import com.bradara.feature.pollgames.api.model.PollDataModel

/**
 * Compares [PollDataModel] objects first by [primaryComparator] and then by [PollDataModel.openingDateTime].
 *
 * @param primaryComparator Primary comparator to consider the polls.
 */
class ThenByOpeningDateComparator(
  private val primaryComparator: Comparator<PollDataModel>,
) : Comparator<PollDataModel> {
  override fun compare(first: PollDataModel, second: PollDataModel): Int {
    return primaryComparator.compare(first, second).let { compareResult ->
      if (compareResult == 0) {
        val firstOpeningDateTime = first.openingDateTime
        val secondOpeningDateTime = second.openingDateTime

        // The arguments are swapped so that ties put the latest opening date first. A null date
        // sorts after any dated poll.
        compareValues(secondOpeningDateTime, firstOpeningDateTime)
      } else {
        compareResult
      }
    }
  }
}
