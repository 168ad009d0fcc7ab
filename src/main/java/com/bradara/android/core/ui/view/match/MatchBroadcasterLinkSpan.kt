/*
 * Makes one broadcaster name clickable; a tap hands the broadcaster URL to the configured link
 * navigation handler without forcing it to the system.
 */
package com.bradara.android.core.ui.view.match

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.broadcaster.MatchBroadcasterDataModel

class MatchBroadcasterLinkSpan(
    private val broadcaster: MatchBroadcasterDataModel,
) : ClickableSpan() {
    override fun onClick(view: View) {
        UefaCoreConfiguration.get().linkNavigationHandler.handleLink(broadcaster.url, forcePassToSystem = false)
    }

    /**
     * Skips super, so ClickableSpan's default link color and underline are not applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
