/*
 * Binds one navigation item to an inflated drawer row: title, icons, text style, colour, click
 * action and an optional divider. Group 1 rows use the theme typography size, while other groups
 * use a smaller dimension in pixels. bind always hides the divider, and the adapter may show it
 * afterwards. Recycling resets the title, both icons, the divider and the click listener.
 */
package com.bradara.ucl.ui.drawer

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import butterknife.BindDimen
import com.bradara.android.core.component.ui.compose.base.TextViewStyle
import com.bradara.android.core.theme.compose.Theme
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.ucl.R
import com.bradara.ucl.databinding.NavigationDrawerItemBinding
import com.bradara.ucl.ui.drawer.itemdelegate.NavigationItemDelegate
import kotlin.jvm.JvmField

class MoreMenuItemViewHolder private constructor(private val binding: NavigationDrawerItemBinding) : BaseViewHolder(binding.root) {
    /**
     * Pixel size used for rows outside group 1, applied with an explicit pixel unit.
     */
    @BindDimen(R.dimen.drawer_item_text_size_secondary)
    @JvmField
    var secondaryTextSize: Int = 0

    fun bind(item: NavigationItemDelegate, theme: Theme) {
        itemView.id = item.automationTestViewId
        // The typeface always comes from the theme; only the size depends on the group.
        val typography = TextViewStyle.fromTextStyleAsSystem(context, theme.typography.l_130_SystemSemi)
        binding.itemNavigationDrawerTitle.typeface = typography.typeFace
        if (item.group == 1) {
            // This single-argument setter is interpreted by TextView in scaled pixels, unlike the
            // pixel unit used for other groups.
            binding.itemNavigationDrawerTitle.textSize = typography.textSize
        } else {
            binding.itemNavigationDrawerTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                secondaryTextSize.toFloat()
            )
        }
        binding.itemNavigationDrawerTitle.text = item.title
        binding.itemNavigationsDrawerIcon.setImageResource(item.inactiveImageResource)
        // With no extra icon, the drawable is cleared so a reused row does not keep a previous
        // item's icon.
        item.extraIcon?.let {
            binding.itemNavigationsDrawerExtraIcon.setImageResource(it)
        } ?: kotlin.run {
            binding.itemNavigationsDrawerExtraIcon.setImageDrawable(null)
        }
        binding.itemNavigationDrawerTitle.setTextColor(theme.colors.neutrals.text01.toArgb())
        // Reset on every bind; the delegate calls showDividier afterwards when a new group starts.
        binding.itemNavigationDrawerSmallExtraDivider.visibility = View.GONE
        itemView.setOnClickListener {
            // If no activity is available, the tap does nothing.
            baseActivity?.let { item.onSelected(it) }
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()

        binding.itemNavigationDrawerTitle.text = null
        // A resource id of 0 clears the image.
        binding.itemNavigationsDrawerIcon.setImageResource(0)
        binding.itemNavigationsDrawerExtraIcon.setImageDrawable(null)
        binding.itemNavigationDrawerSmallExtraDivider.visibility = View.GONE
        itemView.setOnClickListener(null)
    }

    fun showDividier() {
        binding.itemNavigationDrawerSmallExtraDivider.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): MoreMenuItemViewHolder {
            // The row is not attached here because RecyclerView adds it to the parent itself.
            val binding = NavigationDrawerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MoreMenuItemViewHolder(binding)
        }
    }
}
