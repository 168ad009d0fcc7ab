/*
 * Picasso callback base that ignores errors, so subclasses implement only onSuccess.
 */
package com.bradara.feature.core.loader.picasso

import com.squareup.picasso.Callback

abstract class PicassoSuccessCallback : Callback {
    override fun onError(e: Exception) {
        // Intentionally empty
    }
}
