/*
 * Builds a horizontal link from a text and an optional icon, configured by XML attributes. The
 * init block inflates the layout into this view, reads the CTALinkView styleable and applies one
 * colour to both text and icon. setColor and setText later change the same children through the
 * shared binding.
 */
package com.bradara.android.core.component.ui.buttons

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bradara.android.core.component.ui.databinding.CtaLinkViewBinding
import com.bradara.uel.R

class CTALinkView(context: Context?, set: AttributeSet?) : LinearLayout(context, set) {

    /**
     * Lazy, so binding happens on first use in init, after inflate has added the children it looks
     * up.
     */
    private val binding by lazy { CtaLinkViewBinding.bind(this) }

    init {
        inflate(getContext(), R.layout.cta_link_view, this)
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        val defaultFontSize = resources.getDimension(R.dimen.font_size_s).toInt()
        val defaultColor = ContextCompat.getColor(getContext(), R.color.brand_interaction)

        // The integer indices below are positions in this styleable array and must follow its
        // attribute order.
        val attributesArray = getContext().obtainStyledAttributes(set, com.bradara.android.core.component.ui.R.styleable.CTALinkView)
        val text = attributesArray.getString(2)

        val fontSize = attributesArray.getDimensionPixelSize(5, defaultFontSize).toFloat()
        val isAllCaps = attributesArray.getBoolean(3, false)
        val iconFinal = attributesArray.getDrawable(1)
        val color = attributesArray.getColor(0, defaultColor)
        val textAppearance = attributesArray.getResourceId(4, R.style.TextAppearance_RobotoMedium)

        attributesArray.recycle()

        // Set first because a text appearance can carry its own size and colour, which the later
        // calls then override.
        binding.ctaText.setTextAppearance(textAppearance)
        // Null or empty text falls back to the "view more" string.
        if (TextUtils.isEmpty(text)) {
            binding.ctaText.setText(R.string.core_lib_club_detail_link_view_more)
        } else {
            binding.ctaText.text = text
        }
        binding.ctaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        binding.ctaText.setAllCaps(isAllCaps)

        // Without an icon attribute the image keeps the visibility the layout gives it.
        if (iconFinal != null) {
            binding.ctaImage.visibility = VISIBLE
            binding.ctaImage.setImageDrawable(iconFinal)
        }

        binding.ctaText.setTextColor(color)

        val image = binding.ctaImage.drawable
        // mutate keeps the tint from reaching other users of the same drawable.
        image?.mutate()
        image?.let { DrawableCompat.setTint(it, color) }

    }

    fun getText(): TextView {
        return binding.ctaText
    }

    fun setColor(@ColorInt color: Int){
        binding.ctaText.setTextColor(color)

        val image = binding.ctaImage.drawable
        image?.mutate()
        image?.let { DrawableCompat.setTint(it, color) }

    }

    fun setText(text: String?){
        binding.ctaText.text = text
    }

}
