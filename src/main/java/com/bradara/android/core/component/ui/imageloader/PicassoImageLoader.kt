/*
 * Base for Picasso-backed loaders: subclasses supply loadInto, and cleanup cancels the view's
 * pending request before clearing its image.
 */
package com.bradara.android.core.component.ui.imageloader

import android.widget.ImageView

import com.bradara.android.core.picasso.PicassoProvider

abstract class PicassoImageLoader: ImageLoader {
    override fun cleanup(view: ImageView) {
        // Cancelling first keeps a late load from filling the view after it is cleared.
        PicassoProvider.with(view.context).cancelRequest(view)
        view.setImageBitmap(null)
    }
}
