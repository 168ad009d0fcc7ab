package com.bradara.android.core.helper

import android.app.Activity
import io.reactivex.Observable

interface LoginManagerProvider {
    /**
     * Picks which page openLoginScreen shows.
     */
    enum class LoginPageType { LOGIN, SIGNUP }

    fun isUserLoggedIn(): Boolean

    fun getLoginStatusObservable(): Observable<Boolean>

    fun openLoginScreen(activity: Activity, loginPageType: LoginPageType)
}
