/*
 * Supplies a new PagerSnapHelper on each call, so no instance is shared.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import androidx.recyclerview.widget.PagerSnapHelper

internal object PagerSnapHelperProvider: () -> PagerSnapHelper {
    override fun invoke(): PagerSnapHelper = PagerSnapHelper()
}
