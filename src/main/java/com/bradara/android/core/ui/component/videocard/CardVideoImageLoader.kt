/*
 * Subclasses PicassoImageLoader to replace how video card image views show their placeholder.
 */
package com.bradara.android.core.ui.component.videocard

import android.widget.ImageView

import com.bradara.feature.core.loader.picasso.PicassoImageLoader
import com.bradara.android.core.picasso.PicassoProvider

class CardVideoImageLoader : PicassoImageLoader() {

    override fun showPlaceholder(view: ImageView) {
        PicassoProvider.with(view.context)
        // Always fails with a NullPointerException
        throw NullPointerException()
    }
}
