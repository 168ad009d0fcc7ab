/*
 * Stores a chosen environment in shared preferences under ENV_OVERRIDE_APP, where Config.env reads
 * it back.
 */
package com.bradara.android.core

import com.bradara.android.core.helper.Preferences

object App {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Env {
        companion object {
            const val INT = "INT"
            const val PRE = "PRE"
            const val PROD = "PROD"
            const val TEST = "TEST"
        }
    }

    fun setEnvOverride(env: String) {
        // Any other string is ignored, so an earlier override stays in place.
        if (env == Env.INT || env == Env.PRE || env == Env.PROD || env == Env.TEST) {
            Preferences.getInstance().getSharedPrefs().edit().putString("ENV_OVERRIDE_APP", env).commit()
        }
    }
}
