/*
 * Shows the shared predictor showcase, passing it this module's config and the optional Bundle.
 */
package com.bradara.gaminghub.uclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Showcase(data: Bundle? = null) = com.bradara.gaminghub.predictor.core.Showcase(
    config,
    data
)
