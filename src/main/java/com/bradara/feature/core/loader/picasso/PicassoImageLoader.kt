/*
 * Base for Picasso loaders: clearing cancels any pending Picasso request for the view before
 * emptying it, so a late result cannot refill it.
 */
package com.bradara.feature.core.loader.picasso

import com.bradara.android.core.picasso.PicassoProvider
import android.widget.ImageView

import com.bradara.feature.core.loader.ImageLoader

abstract class PicassoImageLoader : ImageLoader {
    final override fun clear(view: ImageView) {
        val context = view.context
        PicassoProvider.with(context).cancelRequest(view)
        view.setImageBitmap(null)
    }
}
