package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.bradara.android.core.R
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One circle of a form guide: the result of one past match for the team.
 */
@Parcelize
data class FormGuideCircleModel(
    val outcome: FormGuideItem.Outcome,
) : Parcelable {

    /**
     * The letter shown in the circle (W, D or L).
     */
    @IgnoredOnParcel
    @StringRes
    val labelRes: Int = when (outcome) {
        FormGuideItem.Outcome.WIN -> R.string.core_lib_formguide_win
        FormGuideItem.Outcome.DRAW -> R.string.core_lib_formguide_draw
        FormGuideItem.Outcome.LOSS -> R.string.core_lib_formguide_lose
    }
}
