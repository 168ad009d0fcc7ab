/*
 * Maps each of the three draw UI states onto the API status enum value of the same name.
 */
package com.bradara.feature.draw.ext

import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.ui.DrawUIState

fun DrawUIState.toStatusEnum(): DrawAPIModel.Status.StatusEnum = when (this) {
    DrawUIState.FINISHED -> DrawAPIModel.Status.StatusEnum.FINISHED
    DrawUIState.LIVE -> DrawAPIModel.Status.StatusEnum.LIVE
    DrawUIState.UPCOMING -> DrawAPIModel.Status.StatusEnum.UPCOMING
}
