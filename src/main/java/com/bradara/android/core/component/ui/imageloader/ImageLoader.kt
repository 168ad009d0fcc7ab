package com.bradara.android.core.component.ui.imageloader

import android.widget.ImageView

/**
 * Puts one image into an ImageView. A view that is recycled or detached is handed to [cleanup],
 * which by default just empties it; loaders with pending requests cancel them there too.
 */
interface ImageLoader {
    fun loadInto(view: ImageView)

    fun cleanup(view: ImageView) {
        view.setImageDrawable(null)
    }
}
