/*
 * Makes a draw item's view open the draw detail screen. A click anywhere opens it and then passes
 * the click on to the optional child listener. The live button, if present, opens the same screen
 * and starts the stream when one is available. Nothing opens if the view has no base activity.
 */
package com.bradara.android.core.ui.draw.detail

import android.view.View
import com.bradara.android.core.R
import com.bradara.android.core.helper.ContextHelper
import com.bradara.android.core.helper.DrawWrapper

object DrawDetailOpener {

    /**
     * Opens Draw Details when any part of the view is clicked.
     */
    @JvmStatic
    fun handleOpening(view: View, drawWrapper: DrawWrapper, childClickListener: View.OnClickListener? = null) {
        view.setOnClickListener {
            val baseActivity = ContextHelper.getBaseActivity(it)
            baseActivity?.addContentFragment(DrawDetailFragmentBuilder(drawWrapper).build())
            childClickListener?.onClick(it)
        }

        view.findViewById<View>(R.id.draw_live_button)?.setOnClickListener {
            val baseActivity = ContextHelper.getBaseActivity(it)
            baseActivity?.addContentFragment(DrawDetailFragmentBuilder(drawWrapper).playDrawStreamOnStart(drawWrapper.isVideoStreamAvailable).build())
        }
    }
}
