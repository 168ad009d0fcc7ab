package com.bradara.gaminghub.uclfantasy.framework.ui.transfer

import android.content.res.ColorStateList
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.framework.ui.otheruserteam.BoosterChipState
import com.google.android.material.button.MaterialButton

/**
 * Shows a booster (wildcard, limitless) as [chipButtonState] on this button: its [icon], enabled
 * unless the booster can't be used, selected while it is active in the match day, with a green
 * ring then when [showGreenRing]; the label kept on one line when [showEllipsize], and the icon
 * tinted [iconTintColorRes] when [showIconTint].
 */
fun MaterialButton.bindChipButtonStateIntoButton(
    @DrawableRes icon: Int,
    chipButtonState: BoosterChipState,
    showGreenRing: Boolean,
    showEllipsize: Boolean,
    showIconTint: Boolean,
    @ColorRes iconTintColorRes: Int
) {
    setIconResource(icon)
    iconTint = if (showIconTint) ColorStateList.valueOf(ContextCompat.getColor(context, iconTintColorRes)) else null
    isEnabled = chipButtonState != BoosterChipState.Disabled
    val isActive = chipButtonState == BoosterChipState.ActiveInCurrentMd
    isSelected = isActive
    alpha = when (chipButtonState) {
        BoosterChipState.Disabled, BoosterChipState.PlayedInPreviousMd -> 0.5f
        else -> 1f
    }
    strokeColor = if (showGreenRing && isActive) {
        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.uclfantasy_message_success))
    } else null
    if (showEllipsize) {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }
}
