package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem
import kotlinx.parcelize.Parcelize

/**
 * One circle of a form guide: the result of one past match for the team.
 */
@Parcelize
data class FormGuideCircleModel(
    val outcome: FormGuideItem.Outcome,
) : Parcelable
