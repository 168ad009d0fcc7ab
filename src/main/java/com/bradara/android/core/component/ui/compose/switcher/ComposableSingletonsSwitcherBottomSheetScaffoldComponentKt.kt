/*
 * Points this package's sheet body lambda at the shared empty instance, so no new lambda is built
 * here.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Suppress("FunctionName", "property-naming")
internal object ComposableSingletonsSwitcherBottomSheetScaffoldComponentKt {

    @JvmField
    val switcherBottomSheetScaffoldLambda: @Composable (ColumnScope.() -> Unit) =
        EmptySwitcherSheetContent.instance
}
