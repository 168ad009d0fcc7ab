package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter

import com.bradara.gaminghub.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding
import com.bradara.gaminghub.uclfantasy.framework.utilities.HorizontalScrollSynchronizer
import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView
import kotlin.jvm.internal.Lambda

/**
 * A Lambda class that is responsible for synchronizing the horizontal scrolling of the player
 * stats view with the stats header.
 */
internal object HorizontalScrollSyncAction : Lambda<Unit>(2),
    ((
        UclfantasyFragmentCreatePlayerFilterBinding,
        UclfantasyFragmentCreatePlayerFilterBinding
    ) -> Unit) {
    override fun invoke(
        binding: UclfantasyFragmentCreatePlayerFilterBinding,
        it: UclfantasyFragmentCreatePlayerFilterBinding
    ) {
        // Both views join one synchronizer, so scrolling either keeps the player stats and the
        // stats header at the same horizontal offset. Each call builds a new synchronizer.
        HorizontalScrollSynchronizer().addAll(
            listOf<HorizontallyListenableScrollView>(
                binding.hsvPlayerStats,
                binding.inclFilterHeader.hsvStatsHeader
            )
        )
    }
}
