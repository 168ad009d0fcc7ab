/*
 * Base for a screen with a toolbar, tabs and a pager. The subclass supplies the pager adapter, and
 * once the view exists the adapter is attached to the pager and the tabs are linked to it.
 */
package com.bradara.android.core.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradara.android.core.ui.adapter.CrashFixedFragmentStatePagerAdapter
import com.bradara.uel.R

abstract class BaseTabbedWithPagerFragment : BaseFragment() {
    abstract fun getViewPagerAdapter(): CrashFixedFragmentStatePagerAdapter?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tabbed_with_pager_and_toolbar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = getViewPagerAdapter()
        // With no tab layout, no adapter or no pager, the pager gets no adapter and the tabs stay
        // unlinked.
        if (tabLayout != null && adapter != null) {
            viewPager?.let {
                it.adapter = adapter
                tabLayout?.tabMode = 0
                tabLayout?.setupWithViewPager(viewPager)
            }
        }
    }
}
