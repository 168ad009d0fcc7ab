/*
 * Maps a form-guide outcome to the string, background drawable and text color resources for its
 * result circle. Each of the three methods switches on the same stored outcome, so the circle has
 * no other state.
 */
package com.bradara.android.core.component.ui.formguide.viewmodel

import com.bradara.android.core.R
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem.Outcome.DRAW
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem.Outcome.LOSS
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem.Outcome.WIN
import com.bradara.android.core.component.ui.formguide.FormGuideCircleViewModel

data class FormGuideCircleViewModelImpl(private val outcome: FormGuideItem.Outcome) : FormGuideCircleViewModel {
    /**
     * The when is used as an expression, so it must cover every outcome; a new outcome fails to
     * compile until it is added here and in the two methods below.
     */
    override fun text(): Int =
        when (outcome) {
            WIN -> R.string.core_lib_formguide_win
            LOSS -> R.string.core_lib_formguide_lose
            DRAW -> R.string.core_lib_formguide_draw
        }

    override fun backgroundDrawable(): Int =
        when (outcome) {
            WIN -> R.drawable.circle_formguide_win
            LOSS -> R.drawable.circle_formguide_lose
            DRAW -> R.drawable.circle_formguide_draw
        }

    /**
     * WIN and LOSS share one text color, while DRAW uses a different one, so only draws change the
     * text color.
     */
    override fun textColor(): Int =
        when (outcome) {
            WIN -> R.color.neutrals_mono_00
            LOSS -> R.color.neutrals_mono_00
            DRAW -> R.color.neutrals_dark
        }
}
