/*
 * ImageLoader that shows a single drawable resource, and on cleanup clears the view's image.
 */
package com.bradara.android.core.component.ui.imageloader

import android.widget.ImageView

import androidx.annotation.DrawableRes

class DrawableImageLoader(@DrawableRes val imageRes: Int) : ImageLoader {
    override fun loadInto(view: ImageView) {
        view.setImageResource(imageRes)
    }

    override fun cleanup(view: ImageView) {
        view.setImageBitmap(null)
    }
}
