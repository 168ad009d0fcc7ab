/*
 * Shows a gaming rail for competition ids 14 then 2019, themed by 14.
 */
package com.bradara.gaminghub.ui.rail

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable

@Keep
@Composable
fun Card(bundle: Bundle? = null) {
    GamingRail(listOf(14, 2019))
}
