/*
 * Builds the match live blog fragment from the live blog args and client type through its
 * generated builder and returns it without navigating. The class injects nothing and holds no
 * state, so callers choose where the fragment goes.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.ui.matchdetail.eidosliveblog.MatchEidosLiveBlogFragment
import com.bradara.android.core.ui.matchdetail.eidosliveblog.MatchEidosLiveBlogFragmentBuilder
import com.bradara.feature.core.navigation.MatchEidosLiveBlogArgs
import com.bradara.feature.core.navigation.MatchEidosLiveBlogOpener
import javax.inject.Inject

class MatchEidosLiveBlogOpenerImpl @Inject constructor() : MatchEidosLiveBlogOpener {
    override fun openEidosLiveBlog(
        args: MatchEidosLiveBlogArgs,
        clientType: String,
    ): MatchEidosLiveBlogFragment {
        val builder = MatchEidosLiveBlogFragmentBuilder(args, clientType)
        val fragment = MatchEidosLiveBlogFragment()
        fragment.arguments = builder.build().arguments
        return fragment
    }
}
