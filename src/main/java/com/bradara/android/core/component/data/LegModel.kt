/*
 * Converts an API Leg into a parcelable model with a localized name, and maps its number onto the
 * FIRST/SECOND enum.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.Leg
import kotlinx.parcelize.Parcelize

@Parcelize
data class LegModel(val number: Int, val name: String) : Parcelable {
    enum class LegNumber(val asInt: Int) {
        FIRST(1),
        SECOND(2)
    }

    /**
     * first throws NoSuchElementException when number is neither 1 nor 2, for example 3.
     */
    fun asEnum(): LegNumber = LegNumber.values().first { it.asInt == number }

    companion object {
        fun create(leg: Leg?): LegModel? {
            return leg?.let {
                LegModel(
                    number = it.number,
                    name = LanguageHelper.getLocalized(it.nameMap) ?: return null
                )
            }
        }
    }
}
