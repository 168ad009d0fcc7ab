/*
 * Holds the title, description, button text and optional drawable for an info prompt, and is
 * Parcelable so it can be passed between components; create builds one from nullable inputs.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoPromptFragmentData(
    val title: String,
    val description: String,
    val cta: String,
    @DrawableRes val logoId: Int? = null
) : Parcelable {
    companion object {
        fun create(
            title: String?,
            description: String?,
            cta: String?,
            @DrawableRes logoId: Int?,
        ): InfoPromptFragmentData? {
            // An empty string counts as missing, so ("Hi", "", "OK") yields null. A null logoId
            // never blocks creation.
            return if (title.isNullOrEmpty() || description.isNullOrEmpty() || cta.isNullOrEmpty()) {
                null
            } else {
                InfoPromptFragmentData(
                    title = title,
                    description = description,
                    cta = cta,
                    logoId = logoId
                )
            }
        }
    }
}
