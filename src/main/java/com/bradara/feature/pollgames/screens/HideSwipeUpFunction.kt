/*
 * Returns the view model's hideSwipeUp as a bound function reference, for passing on as a
 * callback.
 */
package com.bradara.feature.pollgames.screens

import com.bradara.feature.pollgames.vm.PollGamesViewModel

private fun HideSwipeUpFunction(viewModel: PollGamesViewModel) = viewModel::hideSwipeUp
