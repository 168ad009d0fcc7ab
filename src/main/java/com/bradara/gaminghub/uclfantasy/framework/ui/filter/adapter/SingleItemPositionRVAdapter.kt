/*
 * Shows a fixed list of skills inside the adapter's one outer row, and lets the user tap skills to
 * add them to a shared selection or remove them. Each inner row reads `selectedSkills` when it is
 * bound to choose its styling. A tap changes that set, schedules a rebind of the tapped row and
 * reports the result to `selectedSkillsCallback`. `setSelectedSkills` replaces the whole set from
 * outside and rebinds the outer row, which runs `bind` again and resubmits `skills`.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bradara.gaminghub.uclfantasy.R
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.Skill
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.getSkills
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemRvSkillsLayoutBinding
import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyItemSkillLayoutBinding
import com.bradara.gaminghub.uclfantasy.framework.ui.common.adapter.setUpListAdapter

/**
 * The callback receives the skill that was just toggled and a snapshot of the full selection after
 * the toggle.
 */
class SingleItemPositionRVAdapter(
    private val selectedSkillsCallback: (Skill, List<Skill>) -> Unit,
) : RecyclerView.Adapter<SingleItemPositionRVAdapter.RvPositionViewHolder>() {

    private val skills = getSkills()
    /**
     * Selection state lives outside `Skill`, and both `setSelectedSkills` and the click handler
     * change it. Because it is a set, duplicate entries passed to `setSelectedSkills` collapse
     * into one, and membership is decided by `Skill` equality.
     */
    private val selectedSkills: MutableSet<Skill> = mutableSetOf()

    fun setSelectedSkills(list: List<Skill>) {
        selectedSkills.clear()
        selectedSkills.addAll(list)
        // Index 0 is the only outer row. Rebinding it restyles every inner row against the new
        // set.
        notifyItemChanged(0)
    }

    inner class RvPositionViewHolder(val binding: UclfantasyItemRvSkillsLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.rvFilterPositions
                .setUpListAdapter<Skill, UclfantasyItemSkillLayoutBinding>(UclfantasyItemSkillLayoutBinding::inflate, object : DiffUtil.ItemCallback<Skill>() {
                    override fun areItemsTheSame(oldItem: Skill, newItem: Skill): Boolean {
                        // Rows are matched by `id`, and their content is compared by full
                        // equality. Selection is not part of `Skill`, so DiffUtil never sees a
                        // selection change. That is why the click handler and `setSelectedSkills`
                        // must request rebinds explicitly.
                        return oldItem.id == newItem.id
                    }

                    override fun areContentsTheSame(oldItem: Skill, newItem: Skill): Boolean {
                        return oldItem == newItem
                    }
                }, { _, itemPositionLayoutBinding, skill ->
                    itemPositionLayoutBinding.apply {
                        tvShortPositionText.text = skill.short
                        tvFullPositionText.text = skill.fullName
                        // Every style below switches on this flag. For example, a selected skill
                        // gets elevation 3, a white card, bold white short text on a `secondary01`
                        // tint and a check icon. An unselected skill gets a transparent card,
                        // normal neutral text on white and no icon.
                        val isSelected = selectedSkills.contains(skill)
                        cardPositionRoot.elevation = if (isSelected) SKILL_ELEVATION else 0f
                        cardPositionRoot
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    root.context,
                                    if (isSelected) R.color.uclfantasy_white else android.R.color.transparent,
                                ),
                            )
                        tvShortPositionText.setTypeface(
                            null,
                            if (isSelected) Typeface.BOLD else Typeface.NORMAL,
                        )
                        tvShortPositionText.setTextColor(
                            ContextCompat.getColor(
                                tvShortPositionText.context,
                                if (isSelected) R.color.uclfantasy_white else R.color.uclfantasy_neutral_text_color_1,
                            ),
                        )
                        tvShortPositionText.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                binding.root.context,
                                if (isSelected) R.color.uclfantasy_secondary01 else R.color.uclfantasy_white,
                            ),
                        )
                        ivCheck.setImageDrawable(
                            if (isSelected) {
                                ContextCompat.getDrawable(
                                    binding.root.context,
                                    R.drawable.uclfantasy_ic_check_filled,
                                )
                            } else {
                                null
                            },
                        )
                    }
                }, { holder ->
                    holder.binding.root.setOnClickListener {
                        // The holder's adapter position is used as an index into `skills`, so the
                        // inner list's order must match the list passed to `submitList`.
                        val item = skills[holder.bindingAdapterPosition]
                        // A tap toggles the skill: a selected skill is removed and an unselected
                        // one is added.
                        if (selectedSkills.contains(item)) {
                            selectedSkills.remove(item)
                        } else {
                            selectedSkills.add(item)
                        }
                        val rv = binding.rvFilterPositions.adapter
                        // Refresh the tapped row once the click has been handled
                        holder.binding.root.post {
                            rv?.notifyItemChanged(holder.bindingAdapterPosition)
                        }
                        // `toList()` hands over a copy, so later toggles do not change a list the
                        // caller has already received.
                        selectedSkillsCallback(item, selectedSkills.toList())
                    }
                })
                .submitList(skills)
        }
    }

    override fun onBindViewHolder(holderRvPosition: RvPositionViewHolder, position: Int) {
        holderRvPosition.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvPositionViewHolder {
        val binding = UclfantasyItemRvSkillsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RvPositionViewHolder(binding)
    }

    // A single row hosts the whole skills list
    override fun getItemCount(): Int = 1

    companion object {
        /**
         * This value is assigned directly to `View.elevation`, which is measured in pixels, not
         * dp.
         */
        private const val SKILL_ELEVATION = 3f
    }

}
