/*
 * Carries the resolved texts and a drawable resource id as a Parcelable, so they can go in a
 * Bundle.
 */
package com.bradara.android.core.api.settings.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class InfoPromptContentForLanguage(
    val title: String,
    val description: String,
    val cta: String,
    @DrawableRes val logoId: Int,
) : Parcelable
