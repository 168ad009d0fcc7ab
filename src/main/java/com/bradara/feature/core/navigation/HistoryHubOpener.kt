/*
 * Contract to open the history hub, or to build its fragment for hosting.
 */
package com.bradara.feature.core.navigation

import com.bradara.android.core.history.ui.hub.HistoryHubFragment

interface HistoryHubOpener {
    fun openHistoryHub()

    fun createHistoryHubFragment(): HistoryHubFragment
}
