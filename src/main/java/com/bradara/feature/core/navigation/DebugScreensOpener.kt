/*
 * Factory contract for the debug and settings screens. Every method returns a fragment; only the
 * user tickets debug screen takes an argument.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.component.eidosliveblog.DebugMatchWrapperDataRelatedFragment
import com.bradara.ucl.ui.article.ArticleSelectorDebugFragment
import com.bradara.ucl.ui.debug.UserTicketsDebugComposeFragment
import com.bradara.ucl.ui.debug.goalcelebration.GoalCelebrationDebugComposeFragment
import com.bradara.ucl.ui.settings.SettingsFragment

interface DebugScreensOpener {
    fun openArticleSelectorDebug(): ArticleSelectorDebugFragment

    fun openSettings(): SettingsFragment

    fun openDebugMatchWrapper(): DebugMatchWrapperDataRelatedFragment

    /**
     * cognitoId is a non-null String, so callers must have an identifier before they request this
     * screen.
     */
    fun openUserTicketsDebug(cognitoId: String): UserTicketsDebugComposeFragment

    fun openGoalCelebrationDebug(): GoalCelebrationDebugComposeFragment
}
