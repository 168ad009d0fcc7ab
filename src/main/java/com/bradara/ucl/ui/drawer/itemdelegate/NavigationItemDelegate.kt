/*
 * Base for drawer items backed by a MenuEntry. On selection, onSelected asks the subclass's
 * getFragment for a screen and adds it to the activity's content when one is returned, then logs
 * the click. The log event is a bundle holding a Click category, the competition tracking name,
 * the previous screen name and the entry's analytics map. Subclasses supply the fragment, the
 * inactive icon and the test view id. Title, group, extra icon and active icon have defaults.
 */
package com.bradara.ucl.ui.drawer.itemdelegate

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.bradara.android.core.api.settings.model.MenuEntry
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.ucl.ui.drawer.NavigationBaseItem

abstract class NavigationItemDelegate(val content: MenuEntry) : NavigationBaseItem {

    @get:DrawableRes
    abstract val inactiveImageResource: Int

    /**
     * Optional extra icon for this item; none by default.
     */
    @get:DrawableRes
    open val extraIcon: Int?
        get() = null

    @get:IdRes
    abstract val automationTestViewId: Int

    open val title: String
        get() = content.titleForLang()

    /**
     * Tracking runs even when getFragment returns null, so items that open no fragment are still
     * logged.
     */
    open fun onSelected(baseActivity: BaseActivity) {
        getFragment(baseActivity)?.let {
            baseActivity.addContentFragment(it)
        }
        trackSelection(baseActivity)
    }

    abstract fun getFragment(context: Context): Fragment?

    open val group: Int
        get() = 1

    /**
     * Logs nothing when the entry's analytics map is null or empty.
     */
    open fun trackSelection(context: Context) {
        val analyticsData = content.analytics
        val currentCompetition = UefaCoreConfiguration.get().currentCompetition

        if (!analyticsData.isNullOrEmpty()) {
            val previousScreen = GlobalTrackerHelper.previousTrackedScreen
            val competition = SettingsHelper.getCompetitionSettings(currentCompetition).advertisement
            val competitionTrackingName = competition?.competitionTrackingName
            val tmpEventData = Bundle()
            tmpEventData.putString("event_category", "Click")
            // The label is null when the competition has no advertisement settings; the bundle
            // stores that null.
            tmpEventData.putString("event_label", competitionTrackingName)

            if (previousScreen != null) {
                tmpEventData.putString("screen_name", previousScreen.screenName(context))
            }

            // Map entries are written after the fixed keys, so a map key such as event_category
            // replaces the value set above.
            analyticsData.forEach { entry ->
                tmpEventData.putString(entry.key, entry.value)
            }

            GlobalTrackerHelper.logEvent("gaEvent", tmpEventData)
        }
    }

    /**
     * Lazy, so the subclass's inactiveImageResource is read on first access, not during base
     * construction when subclass fields still hold 0. Subclasses may override it with a separate
     * icon.
     */
    @get:DrawableRes
    open val activeImageResource: Int by lazy { inactiveImageResource }

}
