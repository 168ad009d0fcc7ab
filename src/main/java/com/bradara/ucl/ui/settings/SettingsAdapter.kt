package com.bradara.ucl.ui.settings

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.ui.base.BaseViewHolder
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import com.bradara.ucl.ui.settings.item.BaseSettingsItem
import com.bradara.uel.R
import timber.log.Timber
import java.util.ArrayList
import java.util.Calendar

class SettingsAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * View type ids; onCreateViewHolder picks the layout and holder class from them.
     */
    private companion object {
        const val DEFAULT_TYPE = 1
        const val SECTION_HEADER_TYPE = 0
        const val FOOTER_TYPE = 2
    }

    /**
     * Filled from outside and never watched here, so changes show only after the caller calls a
     * notify method.
     */
    val items: ArrayList<BaseSettingsItem> = arrayListOf()

    // One extra row at the end for the footer, but only when there are items.
    override fun getItemCount(): Int {
        return if (items.size > 0) items.size + 1 else 0
    }

    /**
     * Example with three items: positions 0 to 2 give DEFAULT_TYPE and position 3 gives
     * FOOTER_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        return with(items) {
            // The inner match on the item's class has only an else branch, so every item row gets
            // DEFAULT_TYPE.
            when {
                (size == position) -> FOOTER_TYPE
                else -> when (get(position)::class.java) {
                    else -> DEFAULT_TYPE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Uses the same position == items.size test as getItemViewType, so the casts below match
        // the holders made for each view type.
        when (position != items.size) {
            true -> {
                val item = items[position]
                when (item::class.java) {
                    else -> (holder as SettingsSectionItemViewHolder).run {
                        title?.text = item.title
                        subtitle?.run {
                            when (!TextUtils.isEmpty(item.summary)) {
                                true -> {
                                    text = item.summary
                                    visibility = View.VISIBLE
                                }
                                else -> visibility = View.GONE
                            }
                        }
                        // A new ItemChangeCallback is made on each click and tied to this holder,
                        // so the item can update the visible subtitle after it acts.
                        itemView.setOnClickListener {
                            item.onClick(itemView, ItemChangeCallback(this, item))
                        }
                    }
                }
            }
            else -> (holder as SettingsFooterViewHolder).apply {
                // If the package lookup fails, the error is logged and packageInfo stays null,
                // which later drops the version line.
                val packageInfo =
                    try {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Timber.e("An error occurred while trying to get versionName and versionCode.")
                        null
                    }
                val versionName = packageInfo?.versionName
                val versionCode = PackageInfoHelper.versionCode(context)
                val copyrightInfo = itemView.context.getString(R.string.core_lib_footer_copyright)
                val copyright = String.format(
                    copyrightInfo,
                    Calendar.getInstance()[Calendar.YEAR]
                )

                with(StringBuilder(copyright)) {
                    if (versionCode != null && versionName != null) {
                        append("\n")
                        val format = itemView.context.getString(R.string.settings_footer_version)
                        val version = String.format(format, versionName, versionCode)
                        append(version)
                    }
                    this@apply.copyright.text = this@with.toString()
                }
            }
        }
    }

    /**
     * Any view type other than header or footer, including DEFAULT_TYPE, inflates a plain item
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SECTION_HEADER_TYPE -> {
                val itemView = inflater.inflate(R.layout.item_settings_header, parent, false)
                SettingsSectionHeaderViewHolder(itemView)
            }
            FOOTER_TYPE -> {
                val view =
                    inflater.inflate(R.layout.item_settings_footer, parent, false)
                SettingsFooterViewHolder(view)
            }
            else -> {
                val itemView =
                    inflater.inflate(R.layout.item_settings, parent, false)
                SettingsSectionItemViewHolder(itemView)
            }
        }
    }

    class SettingsFooterViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val copyright: TextView = itemView.findViewById(R.id.copyright_text)
    }

    open class SettingsSectionHeaderViewHolder(itemView: View) : SettingsViewHolder(itemView)

    open class SettingsSectionItemViewHolder(itemView: View) : SettingsViewHolder(itemView)

    /**
     * Shared by header and item rows; title and subtitle are nullable, so a layout without those
     * ids still binds without crashing.
     */
    open class SettingsViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.title)
        val subtitle: TextView? = itemView.findViewById(R.id.subtitle)

        /** Shows the item's title, and its summary when it has one (the subtitle hides otherwise). */
        fun displayItem(item: BaseSettingsItem) {
            title?.text = item.title
            subtitle?.run {
                if (TextUtils.isEmpty(item.summary)) {
                    visibility = View.GONE
                } else {
                    text = item.summary
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
