package com.bradara.feature.pollgames.api

/**
 * The custom targeting values of one VAST ad request: the page that asks for the ad, its id and
 * the size of the ad video.
 */
data class AdCustomValues(
  val referrer: String,
  val pageId: String,
  val width: Int,
  val height: Int,
)
