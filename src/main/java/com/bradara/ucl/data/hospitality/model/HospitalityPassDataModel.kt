/*
 * Supplies the fixed set of hospitality pass types, each with an id, a display colour and a title.
 */
package com.bradara.ucl.data.hospitality.model

import android.graphics.Color
import androidx.annotation.ColorInt

data class HospitalityPassDataModel(val id: String, @ColorInt val color: Int, val title: String) {

    companion object {

        /**
         * Each call builds a new list with freshly parsed colour ints, always in the order
         * Champions Club, then VIP.
         */
        fun getPassesList(): List<HospitalityPassDataModel> {
            return listOf(
                    HospitalityPassDataModel("champions_club", Color.parseColor("#B0B0B0"), "Champions Club"),
                    HospitalityPassDataModel("vip", Color.parseColor("#B79C70"), "VIP")
            )
        }
    }
}
