/*
 * A settings row that deletes the polls PollStore keeps under pollsKey and shows how many polls
 * remain stored.
 */
package com.bradara.ucl.ui.settings.item

import android.content.Context
import android.view.View
import android.widget.Toast
import com.bradara.features.eidos.api.repository.polls.PollStore

class ClearPollCacheSettingsItem(
    context: Context,
    val pollStore: PollStore
) : BaseSettingsItem("Clear stored polls") {

    init {
        summary = "Stored polls: ${pollStore.loadPolls().size}"
    }

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        pollStore.prefs.edit().remove(pollStore.pollsKey).apply()
        Toast.makeText(view.context, "Polls cache reset.", Toast.LENGTH_SHORT).show()
        // The count is read again from loadPolls rather than set to zero, so the summary shows
        // what the cleared store actually returns.
        summary = "Stored polls: ${pollStore.loadPolls().size}"
        callback.onItemChanged(this)
    }

}
