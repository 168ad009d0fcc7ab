/*
 * Lists the team slots of one draw group, each row bound by a TeamSlotViewHolder that gets the
 * competition id given at construction. The list is replaced whole through setItemList, which
 * redraws every row. It must be called before the adapter is asked for its size, since
 * getItemCount asserts that the list is non-null.
 */
package com.bradara.android.core.ui.draw.detail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bradara.android.core.R
import com.bradara.android.core.rest.model.draw.DrawTeamSlot

class DrawTeamGroupAdapter(private val competitionId: String) : RecyclerView.Adapter<TeamSlotViewHolder>() {

    private var drawTeamSlots: List<DrawTeamSlot>? = null

    override fun getItemCount(): Int{
        return drawTeamSlots!!.size
    }

    fun setItemList(drawTeamSlots: List<DrawTeamSlot>) {
        this.drawTeamSlots = drawTeamSlots
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TeamSlotViewHolder, position: Int) {
        drawTeamSlots
            ?.let { drawTeamSlots ->
                val isLastItem = drawTeamSlots.size - 1 == position
                holder.displayItem(drawTeamSlots[position], isLastItem)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSlotViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.draw_pager_group_item, parent, false)
        return TeamSlotViewHolder(itemView, competitionId)
    }
}
