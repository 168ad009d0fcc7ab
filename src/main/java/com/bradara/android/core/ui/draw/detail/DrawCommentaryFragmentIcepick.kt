/*
 * Writes expandCollapseRotation into the saved-state Bundle and reads it back, chaining to the
 * base class for its fields. Keys are prefixed through H with the fragment's class name.
 */
package com.bradara.android.core.ui.draw.detail

import android.os.Bundle
import com.bradara.android.core.ui.base.`BaseListFragment$$Icepick`
import icepick.Injector

class `DrawCommentaryFragment$$Icepick`<T : DrawCommentaryFragment> : `BaseListFragment$$Icepick`<T>() {
    override fun restore(
        target: T,
        state: Bundle?,
    ) {
        // A null state restores nothing, not even the base class fields.
        if (state == null) {
            return
        }
        target.expandCollapseRotation = H.getFloat(state, "expandCollapseRotation")
        super.restore(target, state)
    }

    override fun save(
        target: T,
        state: Bundle?,
    ) {
        super.save(target, state)
        H.putFloat(state, "expandCollapseRotation", target.expandCollapseRotation)
    }

    companion object {
        /**
         * Shared prefix for every key this class saves.
         */
        private val H = Injector.Helper("${DrawCommentaryFragment::class.java.name}$\$Icepick.")
    }
}
