/*
 * Wraps a ComposeView as a list view holder. Its composition is disposed only when the view tree's
 * lifecycle is destroyed, not when it detaches from the window.
 */
package com.bradara.android.core.ui.profile

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.bradara.android.core.ui.base.BaseViewHolder

class ProfileLoginPromotionViewHolder(val composeView: ComposeView) : BaseViewHolder(composeView) {

    init {
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    companion object

}
