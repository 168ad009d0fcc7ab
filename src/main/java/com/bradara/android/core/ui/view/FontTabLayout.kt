/*
 * Applies one typeface to each tab's text as it is added, by walking the TabLayout's internal view
 * tree. Its first child is treated as the tab strip, and the child at the tab's position is
 * treated as the tab view.
 */
package com.bradara.android.core.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.bradara.feature.core.panenka.utils.LegacyFont
import io.github.inflationx.calligraphy3.CalligraphyUtils

/**
 * Class adds Calligraphy fonts to tabs in the TabLayout
 */
open class FontTabLayout(context: Context?, attrs: AttributeSet?) : TabLayout(context!!, attrs) {
    /**
     * The typeface is resolved once per layout instance. The context!! in the constructor throws
     * if a null context is passed.
     */
    private var typeface: Typeface? = LegacyFont.ROBOTO_MEDIUM.typeface(this.context)

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // If the view tree does not have the expected shape, these checks leave the tab with its
        // default font and raise no error.
        if (getChildAt(0) is ViewGroup) {
            val mainTabStrip: ViewGroup = getChildAt(0) as ViewGroup
            if (mainTabStrip.getChildAt(tab.position) is ViewGroup) {
                val childTabView: ViewGroup = mainTabStrip.getChildAt(tab.position) as ViewGroup
                for (i in 0 until childTabView.childCount) {
                    val subChild: View = childTabView.getChildAt(i)
                    if (subChild is TextView) {
                        // Only direct TextView children of the tab view get the font; nested ones
                        // are skipped.
                        CalligraphyUtils.applyFontToTextView(subChild, typeface, true)
                    }
                }
            }
        }
    }
}
