package com.bradara.ucl.di.openers

import javax.inject.Inject
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.core.navigation.ClubDetailOpener
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Singleton
import com.bradara.android.core.ui.club.ClubDetailOpener as ClubDetailScreen

/**
 * Opens club detail through the core club opener, which checks that team detail is enabled for the
 * competition and that the team is not only invited. Without a competition, the one the app is
 * switched to is used.
 */
@Singleton
class ClubDetailOpenerImpl @Inject constructor(private val navigator: Navigator) : ClubDetailOpener {

    override fun open(teamId: String, competitionIdView: String?, isPlaceHolder: Boolean) {
        // A placeholder team has no page.
        if (isPlaceHolder) {
            return
        }
        val competitionId = competitionIdView ?: UefaCoreConfiguration.current.switcherCompetition.competitionId
        navigator.provideActivityScope { activity ->
            ClubDetailScreen.show(activity, teamId, competitionId)
        }
    }
}
