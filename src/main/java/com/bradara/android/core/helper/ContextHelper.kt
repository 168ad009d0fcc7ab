package com.bradara.android.core.helper

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bradara.android.core.ui.base.BaseActivity

/**
 * Finds the activity behind a context or a view, looking through the context wrappers around it.
 */
object ContextHelper {

    /**
     * The activity the context belongs to, or null when no activity stands behind it (e.g. the
     * application context).
     */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun getFragmentActivity(context: Context?): FragmentActivity? = findActivity(context) as? FragmentActivity

    /**
     * The app's [BaseActivity] behind the context, or null when the activity is of another kind.
     */
    @JvmStatic
    fun getBaseActivity(context: Context?): BaseActivity? = findActivity(context) as? BaseActivity

    @JvmStatic
    fun getBaseActivity(view: View?): BaseActivity? = getBaseActivity(view?.context)
}
