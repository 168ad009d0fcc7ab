/*
 * A ConstraintLayout that inflates its label layout into itself and lets callers set the label's
 * text from a string resource. Each of the three constructors inflates the binding, so the view
 * works whether it is created in code or from XML, with or without a default style attribute.
 */
package com.bradara.android.core.component.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.LiveLabelViewBinding

@StabilityInferred(parameters = 0)
class LiveLabelView : ConstraintLayout {

    private val binding: LiveLabelViewBinding

    constructor(context: Context) : super(context) {
        binding = LiveLabelViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = LiveLabelViewBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LiveLabelViewBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setText(@StringRes resId: Int) {
        binding.liveLabelText.setText(resId)
    }
}
