/*
 * Pairs an optional drawable icon resource with an optional string title resource.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VarResourses(
    @DrawableRes val iconRes: Int?,
    @StringRes val titleRes: Int?
)
