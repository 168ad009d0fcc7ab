/*
 * Wraps a DrawDetailedHeaderData as the detailed variant of DrawDetailHeaderType.
 */
package com.bradara.feature.draw.ui.models

import com.bradara.feature.draw.ui.header.DrawDetailedHeaderData

data class DrawDetailHeaderDetailed(
    val headerData: DrawDetailedHeaderData
) : DrawDetailHeaderType()
