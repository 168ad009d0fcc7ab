/*
 * Holds one shared composable lambda that draws nothing when it is invoked.
 */
package com.bradara.feature.match.presentation.allmatches

import androidx.compose.runtime.Composable

val allMatchesCardLambda: @Composable () -> Unit = {}
