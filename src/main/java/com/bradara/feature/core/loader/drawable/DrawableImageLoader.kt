/*
 * Shows one fixed drawable resource as the placeholder, and clears the view by setting its bitmap
 * to null.
 */
package com.bradara.feature.core.loader.drawable

import android.widget.ImageView

import com.bradara.feature.core.loader.ImageLoader

class DrawableImageLoader(val resourceId: Int) : ImageLoader {
    override fun showPlaceholder(view: ImageView) {
        view.setImageResource(resourceId)
    }

    override fun clear(view: ImageView) {
        view.setImageBitmap(null)
    }
}
