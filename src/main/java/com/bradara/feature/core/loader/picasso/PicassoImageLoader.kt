package com.bradara.feature.core.loader.picasso

import android.widget.ImageView

import com.bradara.feature.core.loader.ImageLoader

abstract class PicassoImageLoader : ImageLoader {
    /**
     * Final so that no subclass can skip cancelling the pending request.
     */
    final override fun clear(view: ImageView) {
        val context = view.context
        // Cancel before clearing, or a late result could repaint the cleared view.
        PicassoProvider.get(context).cancelRequest(view)
        view.setImageBitmap(null)
    }
}
