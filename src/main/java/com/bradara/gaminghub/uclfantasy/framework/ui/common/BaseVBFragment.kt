/*
 * Base fragment that inflates its view binding through a constructor-supplied lambda, holding it
 * only between onCreateView and onDestroyView.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.bradara.gaminghub.uclfantasy.R

/**
 * Simple fragment which can be constructed with bindings
 */
abstract class BaseVBFragment<VB : ViewBinding>(private val inflate: InflateViewBinding<VB>) :
    SystemInsetAwareFragment() {

    @PublishedApi
    internal var _binding: VB? = null
    val binding: VB get() = _binding!!

    open fun getThemeResId(): Int = R.style.uclfantasy_FantasyTheme

    /**
     * Each read wraps the context in the theme from getThemeResId, so the inflater cloned in
     * onCreateView inflates themed views.
     */
    override fun getContext(): Context? {
        return ContextThemeWrapper(super.getContext(), getThemeResId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val themedInflater = inflater.cloneInContext(context)
        _binding = inflate.invoke(themedInflater, container, false)

        // The root is marked as a transition group so fragment transitions move it as one unit.
        return (_binding?.root as? ViewGroup)?.apply {
            this.isTransitionGroup = true
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
