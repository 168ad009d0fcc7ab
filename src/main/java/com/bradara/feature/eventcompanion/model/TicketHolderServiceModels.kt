/*
 * Returns each tag of the tickets in the given city once, in first-seen order, or an empty list if
 * none match.
 */
package com.bradara.feature.eventcompanion.model

fun collectTagsForCity(
    cityId: String,
    tickets: List<EventCompanionTicket>
) = tickets
    .filter { it.city.id == cityId }
    .map { it.ticket.tags }
    .flatten()
    .distinct()
