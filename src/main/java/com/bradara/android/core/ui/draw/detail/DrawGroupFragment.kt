/*
 * Shows one group of a draw as a page. After arguments are injected in onCreate, onViewCreated
 * tints the root with the competition theme, pads the page by its place among the groups, and
 * hands the list to DrawDetailLiveGroupResultViewHolder to size and fill. The team slots, group
 * name, counts and competition id all arrive as fragment arguments, and the slot list is bundled
 * through Parceler.
 */
package com.bradara.android.core.ui.draw.detail

import com.bradara.android.core.ui.base.BaseFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.graphics.toArgb

import butterknife.BindDimen
import butterknife.BindView

import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.R
import com.bradara.android.core.R2
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.model.draw.DrawTeamSlot

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
@FragmentWithArgs
class DrawGroupFragment() : Hilt_DrawGroupFragment() {

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.groupNameTextView)
    lateinit var groupNameTextView: TextView

    @SuppressLint("NonConstantResourceId")
    @BindView(R2.id.rootViewGroup)
    lateinit var rootViewGroup: ViewGroup

    @SuppressLint("NonConstantResourceId")
    @BindDimen(R2.dimen.draw_tab_item_padding)
    @JvmField
    var itemPadding = 0

    @Arg
    @JvmField
    var position = 0

    @Arg
    @JvmField
    var itemCount = 0

    @Arg
    @JvmField
    var groupCount = 0

    @Arg
    @JvmField
    var groupName: String? = null

    @Arg(bundler = ParcelerArgsBundler::class)
    @JvmField
    var drawTeamSlotList: List<DrawTeamSlot>? = null

    @Arg(required = true)
    @JvmField
    var competitiondId = ""

    @Inject
    lateinit var competitionThemeFactory: CompetitionTheme.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onViewCreated reads position, itemCount, groupName, the slot list
        // or competitiondId, because until then those fields hold their defaults.
        DrawGroupFragmentBuilder.injectArguments(this)

        showToolbar = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_draw_group_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The theme is looked up from the competitiondId argument, so it relies on the injection
        // done in onCreate.
        val theme = competitionThemeFactory.create(competitiondId).theme

        rootViewGroup.setBackgroundColor(theme.colors.elevation.elevation01.toArgb())

        val recyclerView: RecyclerView = view.findViewById(R.id.draw_group_recycler_view)
        // The list does not take part in nested scrolling, which leaves scrolling to any enclosing
        // container.
        recyclerView.isNestedScrollingEnabled = false

        // The first page pads only on the right, the last page only on the left, and others on
        // both sides. Branches are tested in order, so with groupCount 1, position 0 gets right
        // padding only. With groupCount 4, position 3 gets left padding only.
        when (position) {
            0 -> {
                view.setPadding(0, 0, itemPadding, 0)
            }
            groupCount - 1 -> {
                view.setPadding(itemPadding, 0, 0, 0)
            }
            else -> {
                view.setPadding(itemPadding, 0, itemPadding, 0)
            }
        }
        // The height is set from itemCount before the rows are filled, and a null slot list is
        // passed on as an empty list.
        DrawDetailLiveGroupResultViewHolder.calculateAndSetDrawGroupHeight(recyclerView, itemCount)
        DrawDetailLiveGroupResultViewHolder.initiateGroupResultView(recyclerView, drawTeamSlotList ?: emptyList(), itemCount, groupNameTextView, groupName, competitiondId)
    }
}
