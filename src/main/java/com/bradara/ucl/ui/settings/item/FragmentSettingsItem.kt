/*
 * A settings row that opens a screen by creating the given fragment class through reflection. The
 * new fragment is added as a content fragment of the base activity found from the tapped view's
 * context.
 */
package com.bradara.ucl.ui.settings.item

import android.view.View
import androidx.fragment.app.Fragment
import com.bradara.android.core.helper.ContextHelper
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker

class FragmentSettingsItem(val fragmentClass: Class<*>, title: String) : BaseSettingsItem(title) {

    override fun onClick(view: View, callback: BaseSettingsItem.Callback) {
        // Nothing happens when the view's context has no app activity.
        ContextHelper.getBaseActivity(view.context)?.let {
            try {
                // The class must have an accessible no-argument constructor and be a Fragment.
                // Instantiation, access and IllegalStateException failures are recorded to
                // Crashlytics, and the tap then does nothing more.
                val fragment = fragmentClass.newInstance() as Fragment
                it.addContentFragment(fragment)
            } catch (e: InstantiationException) {
                CrashlyticsTracker.recordException(e)
            } catch (e: IllegalAccessException) {
                CrashlyticsTracker.recordException(e)
            } catch (e: IllegalStateException) {
                CrashlyticsTracker.recordException(e)
            }

        }
    }
}
