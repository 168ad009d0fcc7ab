/*
 * Declares how an ImageView gets a placeholder and is cleared; the nested Stub does nothing for
 * either call.
 */
package com.bradara.feature.core.loader

import android.widget.ImageView

interface ImageLoader {
    fun showPlaceholder(view: ImageView)

    fun clear(view: ImageView)

    class Stub : ImageLoader {
        override fun showPlaceholder(view: ImageView) {
            // Intentionally empty
        }

        override fun clear(view: ImageView) {
            // Intentionally empty
        }
    }
}
