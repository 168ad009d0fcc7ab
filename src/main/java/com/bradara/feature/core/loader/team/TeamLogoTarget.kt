/*
 * The target steps down through logo sizes on failure: LARGE falls back to MEDIUM, MEDIUM to
 * SMALL, and a failed SMALL stops there. A failed SMALL load is never reported to the callback.
 */
package com.bradara.feature.core.loader.team

import com.bradara.android.core.helper.TeamLogoLoader
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.lang.ref.WeakReference

/**
 * Picasso target for team logos; when a load fails, the next smaller logo size is requested.
 */
class TeamLogoTarget(context: Context?,
                     val teamLogoLoader: TeamLogoLoader,
                     val callback: TeamLogoLoader.TeamLogoTargetCallback,
                     val size: TeamLogoLoader.Size) : Target {

    /**
     * Held weakly so a pending load does not keep the context alive; once it is collected, both
     * the failure and success paths return early.
     */
    val contextRef = WeakReference(context)


    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        val context = contextRef.get() ?: return
        teamLogoLoader?.let {
            // Each retry passes the same callback, so a later success from a smaller size still
            // reaches the original caller.
            when (size) {
                TeamLogoLoader.Size.LARGE -> it.load(context, callback, TeamLogoLoader.Size.MEDIUM)
                TeamLogoLoader.Size.MEDIUM -> it.load(context, callback, TeamLogoLoader.Size.SMALL)
                else -> Unit
            }
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) { }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // A bitmap that arrives after the context is gone is dropped, and the callback is never
        // invoked.
        if (contextRef.get() == null) return
        callback.onSuccessTeamLogoLoaded(bitmap)
    }
}
