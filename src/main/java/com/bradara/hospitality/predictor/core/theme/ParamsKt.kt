/*
 * Casts the composition's LocalParams to this Params type; other implementations throw
 * ClassCastException.
 */
package com.bradara.hospitality.predictor.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalParams

@Composable
fun currentParams(): Params = LocalParams.current as Params
