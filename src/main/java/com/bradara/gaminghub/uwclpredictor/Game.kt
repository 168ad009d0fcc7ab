/*
 * Shows the shared predictor game screen, passing it this module's config and the optional Bundle.
 */
package com.bradara.gaminghub.uwclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Game(data: Bundle? = null) = com.bradara.gaminghub.predictor.core.Game(
    config,
    data
)
