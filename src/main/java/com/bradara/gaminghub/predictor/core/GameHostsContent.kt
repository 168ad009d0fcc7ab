package com.bradara.gaminghub.predictor.core

import androidx.compose.runtime.Composable
import com.bradara.gaminghub.predictor.core.screens.BottomSheetWrapper
import com.bradara.gaminghub.predictor.core.screens.predictions.FormGuideWrapper
import com.bradara.gaminghub.predictor.core.ui.ToastWrapper

// Places the navigation content inside the form guide, toast and bottom sheet hosts.
internal val gameHostsContent: @Composable (navigation: @Composable () -> Unit) -> Unit = { navigation ->
    FormGuideWrapper {
        ToastWrapper {
            BottomSheetWrapper {
                // Everything navigation composes sits inside all three wrappers; reordering them
                // changes which wrapper encloses the others.
                navigation()
            }
        }
    }
}
