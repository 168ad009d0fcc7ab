/*
 * Binds a group-stage draw result to a ViewPager that shows one page per group, and provides
 * static helpers that fill a group's team list and size a view by its row count. displayResult
 * sets the pager adapter and sets the pager height from the largest group. onViewRecycled saves
 * the shown page and detaches the adapter, so the next displayResult can return to that page.
 */
package com.bradara.android.core.ui.draw.detail

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.bradara.android.core.R
import com.bradara.android.core.rest.model.draw.DrawTeamSlot
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.android.core.ui.draw.model.DrawResultViewModel

class DrawDetailLiveGroupResultViewHolder private constructor(itemView: View) : BaseViewHolder(itemView) {

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup): DrawDetailLiveGroupResultViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.draw_results, parent, false)
            return DrawDetailLiveGroupResultViewHolder(view)
        }

        fun initiateGroupResultView(recyclerView: RecyclerView, drawTeamSlotList: List<DrawTeamSlot>, numberOfTeams: Int,
                                    groupNameTextView: TextView,
                                    groupName: String?,
                                    competitionId: String) {
            // Pre-fills the list with numberOfTeams empty slots, then puts each real slot at index
            // order - 1. For example, with 4 teams a slot of order 3 lands at index 2 and unfilled
            // positions stay empty. An order outside 1..numberOfTeams throws
            // IndexOutOfBoundsException.
            val adapter = DrawTeamGroupAdapter(competitionId)
            val paddedList = ArrayList<DrawTeamSlot>()
            if (numberOfTeams > 0) {
                for (i in 0 until numberOfTeams) {
                    paddedList.add(DrawTeamSlot())
                }
            }
            drawTeamSlotList.forEach { standingRow -> paddedList[standingRow.order.toInt() - 1] = standingRow }
            adapter.setItemList(paddedList)
            recyclerView.adapter = adapter
            groupNameTextView.text = groupName
        }

        /**
         * Each row is one team logo plus a half padding above and below. With a 40px logo and 8px
         * half padding, 5 items give (40 + 16) * 5 = 280px.
         */
        fun calculateAndSetDrawGroupHeight(view: View, numberOfItems: Int){
            val params: ViewGroup.LayoutParams = view.layoutParams
            val r: Resources = view.context.resources
            val teamLogoSize: Int = r.getDimensionPixelSize(R.dimen.draw_detail_result_team_logo_size)
            val margins: Int = r.getDimensionPixelSize(R.dimen.card_half_padding)*2
            params.height = (teamLogoSize+margins)*numberOfItems
            view.layoutParams = params
        }

    }

    @BindView(R.id.draw_view_pager)
    @SuppressLint("NonConstantResourceId")
    lateinit var drawViewPager: ViewPager
    /**
     * Page index kept across recycling so a rebound holder reopens on the same group.
     */
    private var currentItem = 0

    fun displayResult(fm: FragmentManager, drawResultVM: DrawResultViewModel) {
        val viewPagerAdapter = DrawDetailLiveGroupViewPagerAdapter(fm, drawResultVM)
        drawViewPager.adapter = viewPagerAdapter
        drawViewPager.pageMargin = context.resources.getDimensionPixelSize(R.dimen.draw_view_pager_page_margin)
        drawViewPager.offscreenPageLimit = 2
        //restore
        if(viewPagerAdapter.count > currentItem)
            drawViewPager.currentItem = currentItem
        var maxNumberOfEntries = 0
        // The pager is sized for the largest group, so pages with fewer teams share the same
        // height.
        drawResultVM.groups.forEach{maxNumberOfEntries = maxOf(maxNumberOfEntries, it.numberOfEntriesInGroup)}
        // two extra rows on top of the largest group's entries
        calculateAndSetDrawGroupHeight(drawViewPager, maxNumberOfEntries+2)
    }

    override fun onViewRecycled() {
        // Read the page before clearing the adapter, because clearing it resets the pager.
        currentItem = drawViewPager.currentItem
        drawViewPager.adapter = null
        super.onViewRecycled()
    }
}
