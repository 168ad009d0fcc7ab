/*
 * Feeds domestic form rows to a RecyclerView. Items are diffed with domesticFormUiModelComparator,
 * and every created holder shares the same Store.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.profile.domesticform

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemDomesticFormDetailBinding

class DomesticFormAdapter(private val store: Store) :
    ListAdapter<DomesticFormUiModel, DomesticFormDetailViewHolder>(domesticFormUiModelComparator) {
    override fun onBindViewHolder(holder: DomesticFormDetailViewHolder, position: Int) {
        // All row rendering is left to the holder's load.
        holder.load(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DomesticFormDetailViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        return DomesticFormDetailViewHolder(
            UclfantasyItemDomesticFormDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), store = store
        )
    }
}
