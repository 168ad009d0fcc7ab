/*
 * Shows the shared predictor card, passing it this module's config and the optional Bundle.
 */
package com.bradara.gaminghub.uwclpredictor

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(data: Bundle? = null) = com.bradara.gaminghub.predictor.core.Card(
    config,
    data
)
