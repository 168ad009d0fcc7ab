/*
 * A base spinner adapter that draws each SpinnerItem in two ways: a closed view with the item's
 * text, an optional hint label and a tinted arrow, and a dropdown row with text, a logo and a
 * background that shows whether the item is selected. Subclasses supply the hint text and the way
 * a logo is loaded, and both view methods call loadRightLogo. The isSelected flag on each item is
 * the shared state: getDropDownView reads it, and resetSelectedState clears it for every item.
 */
package com.bradara.ucl.ui.hospitality.login

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.widget.ImageViewCompat
import butterknife.BindView
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.R

/**
 * The three colors are used only by getView: floatingHintTextColor for the hint label,
 * viewTextColor for the item text and viewArrowColor for the arrow tint.
 */
abstract class HospitalityBaseSpinnerAdapter<T>(
    context: Context,
    @ColorInt private val floatingHintTextColor: Int,
    @ColorInt private val viewTextColor: Int,
    @ColorInt private val viewArrowColor: Int
) : ArrayAdapter<HospitalityBaseSpinnerAdapter.SpinnerItem<T>>(context, android.R.layout.simple_spinner_item) {

    class HospitalityBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

        companion object {
            @LayoutRes
            fun getResourceId(): Int {
                return R.layout.item_spinner_hospitality
            }
        }

        @BindView(R.id.spinner_hospitality_text)
        lateinit var title: TextView

        @BindView(R.id.spinner_hospitality_dropdown_right_logo)
        lateinit var rightLogo: ImageView
    }

    interface SpinnerItem<T> {
        val payload: T
        val displayText: String
        /**
         * When true, getView shows the hint label under the item text; when false, it hides the
         * label.
         */
        val displayHint: Boolean
        var isSelected: Boolean
    }

    override fun getDropDownView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        val view: View
        val holder: HospitalityBaseViewHolder

        // The holder is stored in the view tag, so a recycled row skips inflation and lookup. The
        // cast assumes convertView was inflated by this method.
        if (convertView == null) {
            view = LayoutInflater.from(viewGroup.context)
                .inflate(HospitalityBaseViewHolder.getResourceId(), viewGroup, false)
            holder = HospitalityBaseViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as HospitalityBaseViewHolder
        }

        val item = getItem(position)
        item?.let {
            holder.title.text = it.displayText

            loadRightLogo(it, holder.rightLogo)

            // Both branches set a background, so a recycled row never keeps the highlight of the
            // item it showed before.
            if (it.isSelected) {
                holder.itemView.setBackgroundResource(R.color.hospitality_dropdown_selector)
            } else {
                holder.itemView.setBackgroundColor(Color.WHITE)
            }
        }

        return view
    }

    /**
     * The four child views are looked up on every call, because no holder is cached for this
     * layout.
     */
    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var view: View = convertView ?: LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.hospitality_spinner_layout, viewGroup, false)
        getItem(position)?.let {
            val nameText = view.findViewById<TextView>(R.id.spinner_title)
            val hintText = view.findViewById<TextView>(R.id.spinner_hint)
            val arrow = view.findViewById<ImageView>(R.id.spinner_image_arrow)
            val rightLogo = view.findViewById<ImageView>(R.id.spinner_right_logo)

            loadRightLogo(it, rightLogo)

            // Visibility is set both ways, so a reused view does not keep the previous item's
            // state.
            hintText.visibility = if (it.displayHint) View.VISIBLE else View.GONE

            nameText.text = it.displayText
            hintText.text = hintDisplayText

            nameText.setTextColor(viewTextColor)
            hintText.setTextColor(floatingHintTextColor)
            ImageViewCompat.setImageTintList(arrow, ColorStateList.valueOf(viewArrowColor))
        }

        return view
    }

    /**
     * This only changes the items. Rows already on screen show the new state the next time
     * getDropDownView binds them.
     */
    fun resetSelectedState() {
        for (i in 0 until count) {
            getItem(i)?.isSelected = false
        }
    }

    /**
     * The target is nullable because getView passes the result of findViewById.
     */
    abstract fun loadRightLogo(item: SpinnerItem<T>, target: ImageView?)

    abstract val hintDisplayText: String
}
