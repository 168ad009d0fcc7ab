/*
 * Returns the name of the first football entity that has a player, or null.
 */
package com.bradara.features.eidos.api.models

fun VideoDetailData.findFirstPlayerName(): String? {
  return attributes.footballEntities
    ?.firstOrNull { it.player != null }
    ?.player
    ?.name
}
