/*
 * Holds a mini card's type, title, drawable image and click handler for display.
 */
package com.bradara.features.datacard.components.minicards

import androidx.annotation.DrawableRes

data class MiniCardWithImageUiModel(
    val type: MiniCardWithImageType,
    val title: String,
    @DrawableRes val imageId: Int,
    override val onClick: () -> Unit
) : MiniCardUiModel(onClick)
