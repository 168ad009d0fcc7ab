/*
 * Sends a failed dynamic-link lookup back to the resolver's push and intent-data handling, using
 * the original intent.
 */
package com.bradara.ucl.ui.helper.deeplink

import android.content.Intent
import com.google.android.gms.tasks.OnFailureListener

class ResolveFailureListener(
    private val resolver: DeepLinkResolver,
    private val intent: Intent,
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        resolver.handleIntent(intent)
    }
}
