/*
 * Shows one group of a finished draw as a card. create inflates the card_groups layout, and
 * displayResult sizes the nested list from the group's entry count and paints the card with the
 * theme's elevation colour. It then sets the list up as fixed-size, without animations or nested
 * scrolling, and leaves filling the rows and the group name to
 * DrawDetailLiveGroupResultViewHolder. onViewRecycled detaches the nested adapter.
 */
package com.bradara.android.core.ui.draw.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.draw.model.DrawResultGroupFinished
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so instances come only from create.
 */
class DrawDetailGroupFinishedViewHolder private constructor(itemView: View) : BaseViewHolder(itemView) {

    @BindView(R.id.rootViewGroup)
    lateinit var rootViewGroup: ViewGroup

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.groupNameTextView)
    lateinit var groupNameTextView: TextView

    fun displayResult(result: DrawResultGroupFinished) {
        // The height is set from the entry count before the list is configured;
        // setHasFixedSize(true) below tells RecyclerView that adapter changes will not alter its
        // size.
        DrawDetailLiveGroupResultViewHolder.calculateAndSetDrawGroupHeight(
            recyclerView, result.numberOfEntriesInGroup
        )
        rootViewGroup.setBackgroundColor(result.theme.colors.elevation.elevation01.toArgb())
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.itemAnimator = null
        recyclerView.isNestedScrollingEnabled = false
        DrawDetailLiveGroupResultViewHolder.initiateGroupResultView(
            recyclerView = recyclerView,
            drawTeamSlotList = result.drawTeamSlotList,
            numberOfTeams = result.numberOfEntriesInGroup,
            groupNameTextView = groupNameTextView,
            groupName = result.groupName,
            competitionId = result.competitionId,
        )
    }

    override fun onViewRecycled() {
        // After recycling, the nested list shows no rows until displayResult binds the holder
        // again.
        recyclerView.adapter = null
    }

    companion object {

        @JvmStatic
        fun create(
            parent: ViewGroup,
        ): DrawDetailGroupFinishedViewHolder {
            // The view is not attached to the parent here because RecyclerView attaches holder
            // views itself.
            val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.card_groups,
                parent,
                false,
            )

            return DrawDetailGroupFinishedViewHolder(
                rootView,
            )
        }
    }

}
