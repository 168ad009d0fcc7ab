/*
 * Drives a single header row with a recommendation label, a spinner-style text and an info icon.
 * Its data is the list of `SpinnerItem` values that `getData()` returns. Tapping the text passes
 * this adapter, the tapped view and the items to `onDropDownClick`, so the caller can show choices
 * and then call `setSelectedSpinnerItem`, which rebinds row 0. The first bind that finds a default
 * item while nothing is selected schedules that item as the selection.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemFilterRecommendationLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SingleItemAdapter

class SingleItemRecommendedAdapter<T>(
    val onDropDownClick: (SingleItemRecommendedAdapter<T>, View, List<SpinnerItem<T>>) -> Unit,
    val onTooltipClickCallback: () -> Unit,
    val store: Store,
) : SingleItemAdapter<List<SpinnerItem<T>>, SingleItemRecommendedAdapter<T>.RecommendedItemViewHolder>() {

    /**
     * Null means nothing has been chosen yet, and the prompt text is shown instead.
     */
    private var _selectedSpinnerItem: SpinnerItem<T>? = null
    /**
     * Held only while the adapter is attached, so that `bind` can post work. After detaching it is
     * null, and default preselection is skipped.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        // With no item animator, rebinding row 0 on each selection change redraws the row without
        // a change animation.
        recyclerView.itemAnimator = null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setSelectedSpinnerItem(item: SpinnerItem<T>?) {
        _selectedSpinnerItem = item
        // Index 0 is the only row.
        notifyItemChanged(0)
    }

    inner class RecommendedItemViewHolder(private val binding: UclfantasyItemFilterRecommendationLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(list: List<SpinnerItem<T>>?) {
            val defaultSelected = list?.firstOrNull {
                it.isDefaultSelected
            }
            // Preselect the default item only while nothing has been chosen yet
            if (defaultSelected != null && _selectedSpinnerItem == null) {
                // The call is posted because notifying a change while RecyclerView is still
                // binding and laying out is rejected. Once layout finishes, the rebind shows the
                // default item's label. A default item is only found if `isDefaultSelected` is
                // true on some item.
                recyclerView?.post {
                    setSelectedSpinnerItem(defaultSelected)
                }
            }
            binding.apply {
                tvRecommendationLabel.text = store.getTranslation("recomendPlayer")
                // A selected item with a null label also falls back to the translated prompt.
                tvSpinnerText.text = if (_selectedSpinnerItem?.label != null) {
                    _selectedSpinnerItem?.label
                } else {
                    store.getTranslation("filter_choose_a_category")
                }
                // `orEmpty()` means the callback gets an empty list, never null, when no data is
                // set.
                tvSpinnerText.setOnClickListener { view ->
                    onDropDownClick(this@SingleItemRecommendedAdapter, view, list.orEmpty())
                }

                ivInfoIcon.setOnClickListener {
                    onTooltipClickCallback()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecommendedItemViewHolder, position: Int) {
        // `getData()` comes from `SingleItemAdapter`, and `bind` accepts a null list.
        holder.bind(getData())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedItemViewHolder {
        val binding = UclfantasyItemFilterRecommendationLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendedItemViewHolder(binding)
    }

}
