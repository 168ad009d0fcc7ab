package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.analytics.Track
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.skills
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyBottomSheetSkillFilterBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemSkillFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import com.bradara.gaminghub.uclfantasy.framework.ui.common.doSafeBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * The position filter of the player lists: one row per position, the one in the current filter
 * ticked. Tapping a row hands back the filter with that position only; tapping the ticked one
 * clears the position filter (an empty skill list means every position).
 */
@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class SkillBottomSheetDialog :
    Hilt_SkillBottomSheetDialog<UclfantasyBottomSheetSkillFilterBinding>(UclfantasyBottomSheetSkillFilterBinding::inflate) {

    @Inject
    lateinit var track: Track

    @Inject
    lateinit var store: Store

    private var pickedCallback: (FilterOptions) -> Unit = {}

    private var checkedPosition = -1

    private val trackingBits: TrackingBits?
        get() = BundleCompat.getParcelable(requireArguments(), KEY_TRACKING_BITS, TrackingBits::class.java)

    private val filterOptions: FilterOptions
        get() = BundleCompat.getSerializable(requireArguments(), KEY_FILTER_OPTIONS, FilterOptions::class.java)
            ?: FilterOptions()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.text = store.getTranslation("tf_dropdown_position_title")
        binding.ivClose.setOnClickListener { handleClick(this, it) }
        setUpAdapter()
    }

    private fun setUpAdapter() {
        // The row of the position already in the filter; -1 when every position is shown.
        val selectedPosition = Ref.IntRef()
        selectedPosition.element = skills.indexOfFirst { it in filterOptions.skill }
        val adapter = SimpleListAdapter<UclfantasyItemSkillFilterBinding, Skill>(
            UclfantasyItemSkillFilterBinding::inflate,
            SkillComparator,
            { position, row, skill ->
                row.tvSkill.text = skill.fullName
                row.ivCheck.isVisible = position == checkedPosition
            },
            { skill -> onSkillPicked(skill) },
        )
        binding.rvSkills.adapter = adapter
        // The tick and the scroll wait until the rows are in the list.
        adapter.submitList(skills) {
            binding.rvSkills.post { applySelectedPosition(selectedPosition, this, adapter) }
        }
    }

    private fun onSkillPicked(skill: Skill) {
        val current = filterOptions
        val picked = if (skill in current.skill) emptyList() else listOf(skill)
        trackingBits?.let {
            track.event(
                "Filter - Position - {Position}",
                it.eventName,
                it.trackConstant,
                eventActionReplaceString = *arrayOf("{Position}" to skill.fullName)
            )
        }
        pickedCallback(current.copy(skill = picked))
        safeDismiss()
    }

    private object SkillComparator : DiffUtil.ItemCallback<Skill>() {
        override fun areItemsTheSame(oldItem: Skill, newItem: Skill): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Skill, newItem: Skill): Boolean = oldItem == newItem
    }

    companion object {
        private const val TAG = "SkillBottomSheetDialog"
        private const val KEY_TRACKING_BITS = "tracking_bits"
        private const val KEY_FILTER_OPTIONS = "filter_options"

        fun show(
            fragmentManager: FragmentManager,
            trackingBits: TrackingBits,
            filterOptions: FilterOptions?,
            pickedCallback: (FilterOptions) -> Unit,
            dismissedCallback: () -> Unit,
        ) {
            val dialog = SkillBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(KEY_TRACKING_BITS, trackingBits)
                putSerializable(KEY_FILTER_OPTIONS, filterOptions ?: FilterOptions())
            }
            // The callbacks are set on the instance before it is shown, so they are in place by
            // the time a row is tapped or the sheet closes.
            dialog.pickedCallback = pickedCallback
            dialog.onDismissCallback = dismissedCallback
            dialog.show(fragmentManager, TAG)
        }

        /** The close button: the sheet goes away and the filter stays as it was. */
        @JvmStatic
        fun handleClick(dialog: SkillBottomSheetDialog, view: View) {
            dialog.safeDismiss()
        }

        /**
         * Ticks the row at [selectedPosition] and scrolls it into view; with -1 no row is ticked.
         */
        @JvmStatic
        fun applySelectedPosition(
            selectedPosition: Ref.IntRef,
            dialog: SkillBottomSheetDialog,
            adapter: SimpleListAdapter<*, *>,
        ) {
            dialog.checkedPosition = selectedPosition.element
            adapter.notifyDataSetChanged()
            dialog.doSafeBinding { binding, _ ->
                if (selectedPosition.element >= 0) {
                    binding.rvSkills.scrollToPosition(selectedPosition.element)
                }
            }
        }
    }
}
