package com.bradara.gaminghub.uclfantasy.framework.ui.team

/** Told when the watched fragment's view is destroyed, to let go of what it held for the view. */
interface FragmentLifecycleObserver {
    fun onFragmentViewDestroyed()
}
