/*
 * Click action that turns a MatchWrapper into match detail opener data with line-ups not
 * preselected. It hands that data to the configured match detail opener.
 */
package com.bradara.android.core.helper

import android.content.Context
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.navigation.toMatchDetailOpenerData
import com.bradara.feature.eventcompanion.utils.ECLanguageService

class DefaultMatchClickAction(
    private val languageService: ECLanguageService?
) : (Context, MatchWrapper) -> Unit {
    override fun invoke(context: Context, matchWrapper: MatchWrapper) {
        // Configuration is read on each click, so whichever instance UefaCoreConfiguration holds
        // at that moment is used.
        val configuration = UefaCoreConfiguration.get()
        // The match detail opens on its default tab; context goes unused.
        val openerData = matchWrapper.toMatchDetailOpenerData(goToLineUps = false)
        configuration.openers.matchDetailOpener.open(openerData)
    }
}
