/*
 * Reports a form guide row toggle, its side and its prior state.
 */
package com.bradara.android.core.ui.card

import android.view.View

interface OnMatchFormGuideTrackingClickListener {
    fun onClick(view: View, home: Boolean, isExpanded: Boolean)
}
