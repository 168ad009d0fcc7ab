package com.bradara.hospitality.moreorless.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.bradara.uel.R

/**
 * Text view that always uses the Morl Extra Bold font, whatever typeface is set on it.
 */
open class MorlTypefaceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        typeface = ResourcesCompat.getFont(context, R.font.morl_extra_bold)
    }

    // Both setters ignore the given typeface and apply the Morl font instead.

    override fun setTypeface(tf: Typeface?) {
        // Both overrides ignore tf.
        super.setTypeface(ResourcesCompat.getFont(context, R.font.morl_extra_bold))
    }

    final override fun setTypeface(tf: Typeface?, style: Int) {
        // The style is still passed on, so the text view can apply bold or italic to the Morl
        // font.
        super.setTypeface(ResourcesCompat.getFont(context, R.font.morl_extra_bold), style)
    }
}
