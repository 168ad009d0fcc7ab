package com.bradara.android.core.ui.base

import androidx.fragment.app.Fragment

/**
 * A host that shows a fragment in its content area: by default put on the back stack and shown
 * with the open transition.
 */
interface ContentFragmentContainer {
    fun addContentFragment(contentFragment: Fragment)

    fun addContentFragment(contentFragment: Fragment, addToBackStack: Boolean)

    fun addContentFragment(fragment: Fragment, addToBackStack: Boolean, withTransition: Boolean)
}
