package com.bradara.gaminghub.uclfantasy.framework.ui.common

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.FantasyInset
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * A game screen that lays itself out around the system bars: while its view is started, each
 * inset the game's root screen stores is handed to [applyInset].
 */
abstract class SystemInsetAwareFragment : Fragment() {

    @Inject
    lateinit var prefManager: PreferenceManager

    /** The latest system bar insets; null until the first arrives. */
    open var inset: FantasyInset? = null
        protected set

    /** Called with the system bar insets; screens pad their bars by them. */
    open fun applyInset(inset: FantasyInset) {}

    /** True for a dark screen that wants light navigation bar icons while its view is shown. */
    open val isLightNavigationIcon: Boolean
        get() = false

    private var wasAppearanceLightNavigationBars: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isLightNavigationIcon) {
            activity?.window?.let { window ->
                val controller = WindowCompat.getInsetsController(window, view)
                wasAppearanceLightNavigationBars = controller.isAppearanceLightNavigationBars
                controller.isAppearanceLightNavigationBars = false
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                prefManager.getInset().filterNotNull().collect {
                    inset = it
                    applyInset(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        wasAppearanceLightNavigationBars?.let { wasLight ->
            activity?.window?.let { WindowCompat.getInsetsController(it, requireView()).isAppearanceLightNavigationBars = wasLight }
        }
        wasAppearanceLightNavigationBars = null
        super.onDestroyView()
    }
}
