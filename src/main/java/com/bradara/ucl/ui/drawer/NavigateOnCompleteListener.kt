/*
 * Turns a finished Play services Task into navigation. A successful task with a non-null result
 * navigates with a callback that carries the debug menu items and the task. Failure, cancellation
 * or a null result navigates with a callback that carries no task.
 */
package com.bradara.ucl.ui.drawer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bradara.feature.core.navigation.Navigator

class NavigateOnCompleteListener(private val navigator: Navigator, private val debugMenuItems: DebugMenuItems) :
    OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful && task.result != null) {
            val debugMenuItemsOnSelectedWithTask = DebugMenuItemsOnSelectedWithTask(debugMenuItems, task)
            navigator.navigateWithCallback(debugMenuItemsOnSelectedWithTask)
        } else {
            val debugMenuItemsOnSelectedNoTask = DebugMenuItemsOnSelectedNoTask
            navigator.navigateWithCallback(debugMenuItemsOnSelectedNoTask)
        }
    }
}
