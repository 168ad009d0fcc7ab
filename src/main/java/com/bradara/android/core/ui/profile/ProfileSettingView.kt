/*
 * Builds one profile settings row by inflating its layout into a ConstraintLayout and restyling it
 * from a theme and a ProfileSettingUiModel on every bind. bind sets the click handler, side
 * margins, a rounded ripple foreground and the title style, then shows or hides the chevron and
 * the icon for the item. Because rows are reused, both visibility branches are set each time so
 * state from an earlier item does not carry over.
 */
package com.bradara.android.core.ui.profile

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.databinding.ViewProfileSettingBinding
import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.utils.TextViewStyle
import com.bradara.feature.core.utils.density
import com.bradara.feature.core.utils.dpToPx
import com.bradara.uel.R

class ProfileSettingView(context: Context) : ConstraintLayout(context) {
    val binding: ViewProfileSettingBinding

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so the binding is
        // made on the inflated root view.
        val view = LayoutInflater.from(context).inflate(R.layout.view_profile_setting, this, false)
        addView(view)
        binding = ViewProfileSettingBinding.bind(view)
        // These params are replaced in bind by margin params that carry the theme's side spacing.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Sets the title's paragraph typeface, size and theme text colour. bind calls this before it
     * applies any colour from the item.
     */
    private fun setTitleStyle(theme: Theme) {
        TextViewStyle.fromTextStyle(context, theme.typography.p).also {
            binding.profileSettingTitle.typeface = it.typeface
            val fontSize = it.fontSize
            binding.profileSettingTitle.apply {
                textSize = fontSize
                setTextColor(theme.colors.neutrals.text01.toArgb())
            }
        }
    }

    fun bind(item: ProfileSettingUiModel, theme: Theme) {
        setOnClickListener(item.onClick)
        theme.colors.also { colors ->
            val rippleColor = ColorStateList.valueOf(colors.neutrals.neutralUi01.toArgb())
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                val spacing = theme.sizes.spacing
                // The xs spacing is in dp and is converted to pixels for both side margins.
                leftMargin = spacing.xsSpacing.value.dpToPx()
                rightMargin = spacing.xsSpacing.value.dpToPx()
            }
            // The ripple has no content layer and uses a rounded rectangle as its mask, so it
            // draws only on press and is clipped to those corners.
            foreground = RippleDrawable(rippleColor, null, GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The dp value is multiplied by the screen density to give a pixel radius.
                cornerRadius = theme.sizes.spacing.xsSpacing.value * density
                setColor(colors.neutrals.neutralUi01.toArgb())
            })
            setTitleStyle(theme)
            // This runs after setTitleStyle, so the item's titleColor replaces the theme text
            // colour; a titleColor of 0 (the rows that set none) keeps the theme's.
            with(binding.profileSettingTitle) {
                text = item.title
                if (item.titleColor != 0) setTextColor(item.titleColor)
            }
            with(binding.profileSettingDetailDisclosure) {
                if (item.showChevron) {
                    visibility = VISIBLE
                    setImageResource(R.drawable.navigation_chevron_right)
                    setColorFilter(colors.neutrals.neutralUi03.toArgb(), PorterDuff.Mode.SRC_IN)
                } else {
                    visibility = GONE
                }

            }
            with(binding.profileSettingImage) {
                // A non-null imageLoader shows the icon tinted with neutralUi05 and lets the
                // loader put its placeholder into it. A null loader hides the icon.
                item.imageLoader?.let {
                    this.visibility = VISIBLE
                    setColorFilter(colors.neutrals.neutralUi05.toArgb(), PorterDuff.Mode.SRC_IN)
                    it.showPlaceholder(this)
                } ?: run {
                    this.visibility = GONE
                }
            }
        }
    }
}
