package com.bradara.android.core.ui.adapter

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Declares no members; all behaviour comes from CrashFixedFragmentStatePagerAdapter.
 */
@StabilityInferred(parameters = 0)
abstract class ScreenTrackingFragmentPagerAdapter : CrashFixedFragmentStatePagerAdapter()
