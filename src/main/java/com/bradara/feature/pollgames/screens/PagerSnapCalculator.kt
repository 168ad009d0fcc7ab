/*
 * Picks the page a fling snaps to, limited to one page either side of startIndex and to
 * 0..totalItemsCount-2. When the fling target already equals that limited page, the pager's
 * fractional distance from the home state's page index decides whether to step one page further.
 */
package com.bradara.feature.pollgames.screens

import com.google.accompanist.pager.PagerState
import com.bradara.feature.pollgames.states.PollGamesHomeScreenState

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo

@OptIn(ExperimentalSnapperApi::class)
internal class PagerSnapCalculator(
    private val pagerState: PagerState,
    private val homeState: PollGamesHomeScreenState
) : (SnapperLayoutInfo, Int, Int) -> Int {

  override fun invoke(
      snapperLayoutInfo: SnapperLayoutInfo,
      startIndex: Int,
      targetIndex: Int
  ): Int {

    // If we get a multi-page offset and we want to only move one page from the
    // snapped page.
    val maxRange = (snapperLayoutInfo.totalItemsCount - 2).takeIf { it >= 0 } ?: 0
    // maxRange is totalItemsCount minus 2, floored at 0. With startIndex 2, targetIndex 5 and maxRange 3,
    // range is 1..3 and oneUp is 3.
    val range = startIndex.dec()..startIndex.inc()
    val oneUp = targetIndex.coerceIn(range).coerceIn(0..maxRange)

    // Based on the default swipe detection
    val currentPage = pagerState.currentPage
    val currentIndex = homeState.currentPageIndex
    // For example, currentPage 4, currentPageIndex 3 and currentPageOffset -0.3 give 0.7.
    val currentOffset = currentPage - currentIndex + pagerState.currentPageOffset

    return when {
      // Both branches return oneUp, which is already within the range and the bounds.
      targetIndex > oneUp -> oneUp.coerceIn(range).coerceIn(0..maxRange)
      targetIndex < oneUp -> oneUp.coerceIn(range).coerceIn(0..maxRange)
      else -> {
        when {
          currentOffset < 0 -> {
            when {
              currentOffset < -0.25f -> {
                // From -0.25 down to -0.5 the result steps back one page, and below -0.5 it stays
                // put: currentIndex 3, oneUp 3 and offset -0.4 give 2, clamped to 2..3.
                val offsetIndex = if (currentOffset < -.5f) oneUp else oneUp.dec()
                currentIndex.dec().run {
                  offsetIndex.coerceIn(
                      if (this > oneUp) oneUp..oneUp
                      else this..oneUp,
                  )
                }
              }
              else -> oneUp
            }
          }
          currentOffset > 0 -> {
            when {
              currentOffset > 0.25f -> {
                // This mirrors the negative case: currentIndex 3, oneUp 3 and offset 0.4 give 4
                // within 3..4, before the final clamp.
                val offsetIndex = if (currentOffset > .5f) oneUp else oneUp.inc()
                currentIndex.inc().let {
                  offsetIndex.coerceIn(
                      if (it < oneUp) oneUp..oneUp
                      else oneUp..it,
                  )
                }
              }
              else -> oneUp
            }
          }
          else -> oneUp
        }
      }
    }.coerceIn(0..maxRange)
  }
}
