package com.bradara.android.core.ui.draw.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.android.core.ui.draw.model.DrawResultViewModel

/**
 * Supplies one fragment page per group of the draw result, so the page count always equals the
 * number of groups.
 */
class DrawDetailLiveGroupViewPagerAdapter(fm: FragmentManager, private val drawResultVM: DrawResultViewModel) : CrashFixedFragmentStatePagerAdapter(fm) {

    override fun getCount(): Int {
        return drawResultVM.groups.size
    }

    override fun getItem(position: Int): Fragment {
        val group = drawResultVM.groups[position]
        // Each page gets the competition id, its group's slots and name, the total group count and
        // its own position. The !! throws if a group has no entry count.
        return DrawGroupFragmentBuilder(
                drawResultVM.competitionId,
                group.drawTeamSlots,
                drawResultVM.groups.size,
                group.groupName,
                group.numberOfEntriesInGroup!!.toInt(),
                position
        ).build()
    }

}
