/*
 * Marks a filter header in the feed; it adds nothing to BaseTeaser.
 */
package com.bradara.android.core.rest.model

import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.rest.model.feeditem.BaseTeaser

@StabilityInferred(parameters = 0)
class FilterHeaderTeaser : BaseTeaser()
