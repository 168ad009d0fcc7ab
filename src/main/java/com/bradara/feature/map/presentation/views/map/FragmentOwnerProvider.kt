/*
 * Returns the same fragment it was built with on every call.
 */
package com.bradara.feature.map.presentation.views.map

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
