/*
 * Describes the error display for the article detail screen: an optional drawable id, a message
 * given as a string resource id or a literal string, and an offset in dp. The integer fields
 * default to 0.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.parcelize.Parcelize

@Parcelize @StabilityInferred(parameters = 0)
data class ArticleDetailsErrorResources(
    @DrawableRes val errorImageResId: Int? = null,
    @StringRes val errorMessageResId: Int = 0,
    val errorMessageString: String? = null,
    val errorOffsetAsDp: Int = 0
) : Parcelable
