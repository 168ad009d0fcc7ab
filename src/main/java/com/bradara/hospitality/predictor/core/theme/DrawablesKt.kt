/*
 * Casts the composition-provided drawables to this Drawables type; any other implementation throws
 * ClassCastException.
 */
package com.bradara.hospitality.predictor.core.theme

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalResources

@Composable
fun currentDrawables(): Drawables = LocalResources.current.drawables as Drawables
