package com.bradara.feature.map.presentation.views.detail

import android.view.View
import android.view.ViewTreeObserver
import com.bradara.feature.map.databinding.DetailFragmentBinding

/**
 * Shows the small title in the header once the big title has scrolled out of sight, and hides it
 * again when the big title comes back. Does nothing after the detail's view is gone.
 */
class ScrollChangeListener(
    private val binding: DetailFragmentBinding,
    private val fragment: DetailFragment
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        if (fragment.binding == null) return
        binding.titleHeader.visibility =
            if (binding.scrollview.scrollY > binding.title.bottom) View.VISIBLE else View.INVISIBLE
    }
}
