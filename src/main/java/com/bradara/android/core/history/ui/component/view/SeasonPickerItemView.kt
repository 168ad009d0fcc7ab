/*
 * A single season tile in the picker. It inflates its layout, then styles the title and background
 * and sets outline visibility from XML attributes. It shows the season title and, when present, a
 * team logo. Background colour, text colour and clicks are redirected to inner views of the
 * binding instead of this frame.
 */
package com.bradara.android.core.history.ui.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import com.bradara.android.core.databinding.SeasonPickerViewBinding
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.core.helper.TeamLogoLoader
import com.bradara.uel.R
import com.bradara.android.core.R as CoreR

class SeasonPickerItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var binding: SeasonPickerViewBinding

    init {
        binding = SeasonPickerViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Attributes are read by raw index into the SeasonPickerItemView styleable. Each default
        // applies when the XML leaves that attribute out.
        val typedArray = context.obtainStyledAttributes(attrs, CoreR.styleable.SeasonPickerItemView)
        val textStyle = typedArray.getResourceId(
            2,
            R.style.Font_M_System_Bold
        )
        val backgroundColor = typedArray.getColor(
            0,
            Color.TRANSPARENT
        )
        val textColor = typedArray.getColor(
            3,
            Color.WHITE
        )
        val outlineVisible = typedArray.getBoolean(
            1, true
        )

        binding.apply {
            historySeasonsItemSeasonTitle.setTextAppearance(textStyle)
            ConstraintBackground.setBackgroundColor(backgroundColor)
            historySeasonsItemSeasonTitle.setTextColor(textColor)
            innerBorder.outline.visibility = if (outlineVisible) View.VISIBLE else View.GONE
        }

        // Recycled only after every value has been read and applied, since the array must not be
        // used afterwards.
        typedArray.recycle()
    }

    fun bind(viewModel: HistorySeasonsPickerItemViewModel) {
        val teamLogoHolder = viewModel.teamLogoHolder
        // Without a logo holder the logo view is left untouched; only the title is updated.
        if (teamLogoHolder != null) {
            val loader = TeamLogoLoader.load(teamLogoHolder, viewModel.competitionId)
            loader.loadInto(binding.historySeasonsItemLogo)
        }

        binding.historySeasonsItemSeasonTitle.text = viewModel.title
    }

    /**
     * The colour goes to the inner ConstraintBackground, so the frame's own background is
     * unchanged.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        binding.ConstraintBackground.setBackgroundColor(color)
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.historySeasonsItemSeasonTitle.setTextColor(color)
    }

    /**
     * The listener sits on the inner background view, so only taps landing on that view trigger
     * it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.ConstraintBackground.setOnClickListener(listener)
    }
}
