/*
 * Builds debug and settings screens as fragments and returns them to the caller without
 * navigating, so the caller decides how each one is shown. Most methods build a throwaway fragment
 * with its generated builder only to take its arguments bundle and attach that to a new instance.
 * The goal celebration screen gets no arguments at all.
 */
package com.bradara.ucl.di.openers

import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment
import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragmentBuilder
import com.bradara.feature.core.navigation.DebugScreensOpener
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragmentBuilder
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragmentBuilder
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeFragment
import com.bradara.ucl.ui.settings.SettingsFragment
import com.bradara.ucl.ui.settings.SettingsFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Has no dependencies and holds no state, so every call only allocates new fragments.
 */
@Singleton
class DebugScreensOpenerImpl @Inject constructor() : DebugScreensOpener {
    override fun openArticleSelectorDebug(): ArticleSelectorDebugFragment {
        val builder = ArticleSelectorDebugFragmentBuilder()
        val fragment = ArticleSelectorDebugFragment()
        fragment.arguments = builder.build().arguments
        return fragment
    }

    override fun openSettings(): SettingsFragment {
        val builder = SettingsFragmentBuilder()
        val fragment = SettingsFragment()
        fragment.arguments = builder.build().arguments
        return fragment
    }

    override fun openDebugMatchWrapper(): DebugMatchWrapperDataRelatedFragment {
        val builder = DebugMatchWrapperDataRelatedFragmentBuilder()
        val fragment = DebugMatchWrapperDataRelatedFragment()
        fragment.arguments = builder.build().arguments
        return fragment
    }

    override fun openGoalCelebrationDebug(): GoalCelebrationDebugComposeFragment {
        return GoalCelebrationDebugComposeFragment()
    }

    /**
     * requireArguments throws if the built fragment carries no bundle, whereas the other methods
     * would pass a null arguments value straight through.
     */
    override fun openUserTicketsDebug(ecCompetitionId: String): UserTicketsDebugComposeFragment {
        val bundle = UserTicketsDebugComposeFragmentBuilder(ecCompetitionId).build().requireArguments()
        val fragment = UserTicketsDebugComposeFragment()
        fragment.arguments = bundle
        return fragment
    }
}
