package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTime(
    /** minute */
    val minute: Int,
    /** injuryMinute */
    val injuryMinute: Int?,
    /** second */
    val second: Int?
) {
  // Printed and hashed in the order injuryMinute, minute, second.
  override fun toString(): String =
      "EventTime(injuryMinute=$injuryMinute, minute=$minute, second=$second)"

  /**
   * Uses the same three fields as equals, so equal times hash alike. Example: (null, 45, null)
   * gives 45 * 31 = 1395.
   */
  override fun hashCode(): Int {
    var result = injuryMinute?.hashCode() ?: 0
    result = result * 31 + minute
    result = result * 31 + (second?.hashCode() ?: 0)
    return result
  }
}
