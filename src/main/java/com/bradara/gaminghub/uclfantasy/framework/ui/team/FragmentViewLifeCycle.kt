/*
 * Tells a registered FragmentLifecycleObserver each time the fragment's view is destroyed. When
 * the fragment is created, it starts watching viewLifecycleOwnerLiveData. Each non-null view owner
 * gets the shared view observer, whose onDestroy detaches itself and calls
 * onFragmentViewDestroyed. The live-data observer is removed when the fragment is destroyed. If no
 * receiver is set, a view destruction notifies nobody.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import javax.inject.Inject

class FragmentViewLifeCycle @Inject constructor(fragment: Fragment) {

    /**
     * Each setter call replaces the previous receiver, so only one is notified.
     */
    private var fragmentViewLifeCycleAware: FragmentLifecycleObserver? = null

    fun setFragmentLifecycleObserver(fragmentViewLifeCycleAware: FragmentLifecycleObserver) {
        this.fragmentViewLifeCycleAware = fragmentViewLifeCycleAware
    }

    private val fragmentViewLifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {

        }

        override fun onStart(owner: LifecycleOwner) {

        }

        override fun onResume(owner: LifecycleOwner) {

        }

        override fun onPause(owner: LifecycleOwner) {

        }

        override fun onStop(owner: LifecycleOwner) {

        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Detaches from the dying view lifecycle; a recreated view gets the observer again
            // through the live-data observer.
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
            fragmentViewLifeCycleAware?.onFragmentViewDestroyed()
        }
    }

    init {
        // Watches the fragment's own lifecycle, which spans view re-creations, so every new view
        // is covered.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Attaches the view observer to every new view lifecycle owner of the fragment
            val viewLifecycleOwnerLiveDataObserver = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                viewLifecycleOwner ?: return@Observer
                // Null owners, emitted when there is no view, are skipped by the line above.
                viewLifecycleOwner.lifecycle.run { addObserver(fragmentViewLifeCycleObserver) }
            }

            override fun onCreate(owner: LifecycleOwner) {
                with(fragment) {
                    // observeForever is tied to no lifecycle, so it needs the manual removal in
                    // onDestroy below.
                    viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
                }
            }

            override fun onStart(owner: LifecycleOwner) {
            }

            override fun onResume(owner: LifecycleOwner) {

            }

            override fun onPause(owner: LifecycleOwner) {
            }

            override fun onStop(owner: LifecycleOwner) {
            }

            override fun onDestroy(owner: LifecycleOwner) {

                with(fragment){
                    // Without this removal the live data would keep the observer after the
                    // fragment is destroyed.
                    viewLifecycleOwnerLiveData.removeObserver (viewLifecycleOwnerLiveDataObserver)

                }
            }

        })
    }
}
