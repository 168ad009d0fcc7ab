/*
 * Wraps the blank spacer View; its companion holds a viewType of 0.
 */
package com.bradara.android.core.ui.view

import android.view.View
import com.bradara.android.core.ui.base.BaseViewHolder

class SpacingViewHolder(view: View) : BaseViewHolder(view) {
    companion object {
        val viewType = 0
    }
}
