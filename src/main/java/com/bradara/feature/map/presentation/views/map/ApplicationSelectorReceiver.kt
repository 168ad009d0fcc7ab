package com.bradara.feature.map.presentation.views.map

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.util.Observable

/**
 * Told by the app chooser which app the user picked to get directions; the package name is handed
 * to the observers of ObservableObject (the place detail logs it).
 */
class ApplicationSelectorReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        @Suppress("DEPRECATION")
        val component = intent?.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
        ObservableObject.notifyChosen(component?.packageName)
    }

    object ObservableObject : Observable() {
        fun notifyChosen(packageName: String?) {
            setChanged()
            notifyObservers(packageName)
        }
    }
}
