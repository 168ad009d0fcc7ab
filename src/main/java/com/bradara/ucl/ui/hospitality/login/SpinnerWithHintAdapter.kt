/*
 * Wraps another spinner adapter and adds a hint entry in front of its items that stands for
 * "nothing chosen yet". Each position-based call subtracts one before it reaches the wrapped
 * adapter, while the emptiness check, id stability and data observers go straight through to it.
 * The closed spinner shows a newly inflated hint view at position 0, and the dropdown shows a
 * blank view there.
 */
package com.bradara.ucl.ui.hospitality.login

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat
import com.bradara.ucl.R

// Position 0 shows the hint; the wrapped adapter's items follow, shifted by one.
class SpinnerWithHintAdapter(
    private val context: Context,
    val wrappedAdapter: SpinnerAdapter,
    private val hintText: String,
    @ColorInt private val hintColor: Int
): SpinnerAdapter {

    /**
     * A new view is inflated on every call. The null checks allow a layout that lacks the text
     * view or the arrow.
     */
    private fun getNothingSelectedView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.hospitality_spinner_hint_layout, parent, false)

        val textView: TextView? = view.findViewById(R.id.spinner_text_view)
        val arrow: ImageView? = view.findViewById(R.id.spinner_image_arrow)
        textView?.let {
            it.text = hintText
            it.setTextColor(hintColor)
        }

        arrow?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(hintColor))
        }

        return view
    }

    override fun isEmpty(): Boolean = wrappedAdapter.isEmpty

    override fun getCount(): Int {
        val count = wrappedAdapter.count

        // An empty wrapped adapter gives 0, so the hint is not shown on its own. Three wrapped
        // items give 4.
        return if (count == 0) 0 else count + 1
    }

    override fun getItem(position: Int): Any? {
        // A null item marks the hint position.
        return if (position == 0) null else wrappedAdapter.getItem(position - 1)
    }

    override fun getItemId(position: Int): Long {
        // The hint row gets the id (0 - 1) = -1.
        return if (position >= 1) wrappedAdapter.getItemId(position - 1) else (position - 1).toLong()
    }

    /**
     * convertView is ignored and null is passed on, because a recycled view could be the hint
     * layout while only one view type is reported.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            getNothingSelectedView(parent)
        } else wrappedAdapter.getView(position - 1, null, parent)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return if (position == 0) {
            // A blank View takes the hint's place, so the hint shows no content in the dropdown.
            View(context)
        } else wrappedAdapter.getDropDownView(position - 1, null, parent)
    }

    override fun hasStableIds(): Boolean = wrappedAdapter.hasStableIds()

    override fun registerDataSetObserver(observer: DataSetObserver) {
        wrappedAdapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        wrappedAdapter.unregisterDataSetObserver(observer)
    }
}
