/*
 * A single-method callback for form guide taps that reports the tapped view, which side was
 * tapped, and the collapse flag.
 */
package com.bradara.android.core.component.ui.formguide

import android.view.View

fun interface OnMatchFormGuideTrackingClickListener {
  fun onClick(view: View, isHomeClicked: Boolean, isCollapse: Boolean)
}
