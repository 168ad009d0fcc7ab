/*
 * Click handler for the close prompt: the action code chosen at construction maps a click to
 * either going back or confirming on the same Close.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import com.bradara.hospitality.moreorless.util.Util

class CloseClickListener(
    private val close: Close,
    private val action: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_CLOSE -> {
                // Only the close button pulses before going back, and v must be non-null here or
                // the !! throws.
                Util.pulseThenRun(v!!, null)
                close.goBack()
            }

            ACTION_YES -> {
                close.confirm()
            }

            ACTION_NO -> {
                close.goBack()
            }
        }
    }

    companion object {
        const val ACTION_CLOSE = 0
        const val ACTION_YES = 1
        const val ACTION_NO = 2
    }
}
