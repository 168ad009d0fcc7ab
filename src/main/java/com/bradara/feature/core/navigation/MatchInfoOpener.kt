/*
 * Declares a single factory that builds a MatchInfoFragment from a MatchInfoFragmentArgs.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.ui.matchdetail.MatchInfoFragment

interface MatchInfoOpener {
    fun createMatchInfoFragment(args: MatchInfoFragmentArgs): MatchInfoFragment
}
