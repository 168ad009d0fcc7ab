/*
 * Turns a click on a View into a call of the model's onVideoClickListener lambda.
 */
package com.bradara.android.videoplayer.ui.compose

import android.view.View

class VideoClickListener(private val data: VideoStateUiModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        data.onVideoClickListener()
    }
}
