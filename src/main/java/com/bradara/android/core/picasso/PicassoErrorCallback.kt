package com.bradara.android.core.picasso

import com.squareup.picasso.Callback

/**
 * Success is not reported, so subclasses only implement the error path (e.g. to try another
 * image).
 */
abstract class PicassoErrorCallback : Callback {
    override fun onSuccess() {
        // Only failures matter to these callers.
    }
}
