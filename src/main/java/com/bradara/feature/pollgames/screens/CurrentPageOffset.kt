/*
 * Builds a lambda that gives 0f while the pager sits exactly on a page, and -1 otherwise.
 */
package com.bradara.feature.pollgames.screens

import com.google.accompanist.pager.PagerState

private fun CurrentPageOffset(pagerState: PagerState) =
    { if (pagerState.currentPageOffset == 0f) 0f else -1 }
