/*
 * Hosts the fantasy game's React Native screen inside this fragment. onCreateView inflates the
 * binding. onViewCreated posts work to the main looper that builds init props from GamingHubUtil,
 * adds the current language, and adds a ReactNativeFragment into the binding's container through
 * the child fragment manager. onDestroyView clears the binding and makes the activity's status bar
 * transparent.
 */
package com.bradara.ucl.ui.fantasy

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.airbnb.android.react.navigation.ReactNativeFragment
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.android.core.ui.base.BaseFragment
import com.bradara.gaminghubrncorelibrary.util.GamingHubUtil
import com.bradara.ucl.databinding.FragmentUclFantasyGameBinding

@FragmentWithArgs
class UclFantasyGameFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentUclFantasyGameBinding? = null

    /**
     * Skips everything if the fragment is not attached. commitAllowingStateLoss avoids an
     * exception when the commit happens after state was saved. executePendingTransactions then
     * applies the add immediately instead of later.
     */
    private fun presentScreen(container: View, fragment: Fragment) {
        if (!isAdded) return
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(container.id, fragment)
            .addToBackStack(STACK_ID)
            .commitAllowingStateLoss()
        childFragmentManager.executePendingTransactions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUclFantasyGameBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. A posted callback that runs after this point finds a null
        // binding and does nothing.
        binding = null
        (requireActivity() as BaseActivity).setStatusBarTransparent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the React setup until after the current main-thread message. The binding
        // null-check inside covers a view destroyed before the post runs.
        Handler(Looper.getMainLooper()).post {
            binding?.container?.let {
                val initProps = GamingHubUtil.getInitProps()
                initProps.putString("language", LanguageHelper.currentLanguageString)
                val fragment = ReactNativeFragment.newInstance(FANTASY_MODULE_NAME, initProps)
                presentScreen(it, fragment)
            }
        }
    }
}
