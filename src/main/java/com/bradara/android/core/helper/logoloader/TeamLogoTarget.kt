/*
 * Hands a loaded team logo bitmap to the callback and, when loading fails, asks the loader to try
 * again at the next smaller size. LARGE falls back to MEDIUM, MEDIUM falls back to SMALL, and any
 * other size stops there. The context is held through a weak reference, so once it has been
 * collected, later results are quietly dropped.
 */
package com.bradara.android.core.helper.logoloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.android.core.helper.TeamLogoLoader.Size
import com.bradara.android.core.helper.TeamLogoLoader.TeamLogoTargetCallback
import java.lang.ref.WeakReference

internal class TeamLogoTarget(
    context: Context,
    teamLogoLoader: TeamLogoLoader,
    private val teamLogoTargetCallback: TeamLogoTargetCallback,
    private val size: Size
) : Target {

    /**
     * A weak reference keeps a pending image request from holding the Context alive.
     */
    private val context: WeakReference<Context> = WeakReference(context)
    private val teamLogoLoader: TeamLogoLoader? = teamLogoLoader

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // The bitmap is forwarded only while the Context is still reachable.
        if (context.get() != null) {
            teamLogoTargetCallback.onSuccessTeamLogoLoaded(bitmap)
        }
    }

    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
        val context = context.get()
        if (context != null && teamLogoLoader != null) {
            // Each retry goes back through the loader with the same callback, so the caller still
            // gets a result from the smaller image.
            when (size) {
                Size.LARGE -> teamLogoLoader.load(
                    context,
                    teamLogoTargetCallback,
                    Size.MEDIUM
                )
                Size.MEDIUM -> teamLogoLoader.load(context, teamLogoTargetCallback, Size.SMALL)
                else -> {
                    // already loaded in lowest resolution, even if failed no further actions
                }
            }
        }
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
        // nop, we currently do not set any placeholder images for team icons
    }

}
