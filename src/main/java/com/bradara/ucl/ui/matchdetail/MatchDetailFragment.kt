/*
 * Extends the core match detail screen through its generated Hilt base class. Once the view
 * exists, it puts the competition theme's match header image behind the app bar, cropped and
 * aligned to the start. It also supplies this module's pager adapter, built from the fragment's
 * context, child fragment manager and match wrapper.
 */
package com.bradara.ucl.ui.matchdetail

import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment
import com.bradara.android.core.ui.view.CropDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(CoreMatchDetailFragment::class)
@FragmentWithArgs
class MatchDetailFragment : Hilt_MatchDetailFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout?.run {
            // If the theme's drawable can't be loaded, getDrawable returns null and the app bar
            // keeps its current background.
            ContextCompat.getDrawable(context, competitionTheme.resources.matchHeaderImageRes())?.let { drawable ->
                background = CropDrawable(drawable, Matrix.ScaleToFit.START)
            }
        }
    }

    override fun buildViewPagerAdapter() =
        MatchDetailViewPagerAdapter(
            context ?: throw IllegalStateException("'context' is null"),
            childFragmentManager,
            matchWrapper
        )
}
