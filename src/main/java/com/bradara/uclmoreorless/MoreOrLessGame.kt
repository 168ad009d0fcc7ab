/*
 * Holds process-wide game settings in a companion object. setup stores the user, environment and
 * login callback, then notifies the single registered change listener; requestLogin hands the
 * campaign tag to the stored login callback.
 */
package com.bradara.uclmoreorless

class MoreOrLessGame {

    companion object {

        private const val REG_CAMPAIGN = "UCL_APP_ANDROID-uclmoreless"

        const val ENV_PROD = "prod"
        const val ENV_PRE = "pre"
        const val ENV_INT = "int"
        private var innerChangeListener: (() -> Unit)? = null
        private var userUUID: String? = null
        private var username: String? = null
        private var env: String = ENV_PROD
        private var onLogin: ((String) -> Unit)? = null

        fun getEnv(): String {
            // Any env outside the three known values falls back to ENV_PROD, e.g. "dev" reads as
            // "prod".
            return if (listOf(ENV_PROD,ENV_PRE,ENV_INT).contains(env)) env else ENV_PROD
        }

        fun getUser(): Pair<String, String?>? = userUUID?.let { Pair(it, username) }

        /**
         * Only one listener is kept, so registering replaces the previous one and null clears it.
         */
        fun registerChangeListener(listener: (() -> Unit)?) {
            innerChangeListener = listener
        }

        fun requestLogin() {
            onLogin?.invoke(REG_CAMPAIGN)
        }

        /**
         * User fields and onLogin are overwritten on every call, so omitted ones become null; env
         * keeps its previous value when null is passed.
         */
        fun setup(userUUID: String? = null, username: String? = null, env: String? = null, onLogin: ((String) -> Unit)?) {
            MoreOrLessGame.userUUID = userUUID
            MoreOrLessGame.username = username
            MoreOrLessGame.onLogin = onLogin
            if (env != null) {
                MoreOrLessGame.env = env
            }
            innerChangeListener?.invoke()
        }

    }
}
