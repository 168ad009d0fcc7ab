/*
 * A settings row that simulates a played game. It finds MainActivity from the context given at
 * construction and passes simulatedGameId, a fixed user id and matchId to that activity's
 * gamingHubListener.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import android.view.View
import android.widget.Toast
import com.bradara.android.core.helper.ContextHelper
import com.bradara.ucl.ui.MainActivity

class OnGameNotifiedSettingsItem(val context: Context, val gameName: String, val simulatedGameId: String, title: String) : BaseSettingsItem(title){

    val matchId = 2037793

    init {
        summary = "Simulate $gameName game played (matchId: $matchId)"
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        val mainActivity = ContextHelper.findActivity(context) as? MainActivity

        // If the context does not lead to a MainActivity, nothing is sent and no toast appears,
        // but the callback below is still called.
        if (mainActivity != null) {
            mainActivity.gamingHubListener.notifyGamePlayed(simulatedGameId, "mockedUserId", matchId)
            Toast.makeText(view.context, "Pushwoosh updated with $gameName game played (matchId: $matchId)",Toast.LENGTH_LONG).show()
        }

        callback.onItemChanged(this)
    }
}
