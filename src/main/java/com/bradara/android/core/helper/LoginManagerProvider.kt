/*
 * Abstracts user login: a logged-in check, an observable of login status, and opening the login or
 * signup page, either from an Activity or from a Context with a registration campaign and
 * competition.
 */
package com.bradara.android.core.helper

import android.app.Activity
import android.content.Context
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import io.reactivex.Observable

interface LoginManagerProvider {
    enum class LoginPageType { LOGIN, SIGNUP }

    fun isUserLoggedIn(): Boolean

    fun getLoginStatusObservable(): Observable<Boolean>

    fun openLoginScreen(activity: Activity, loginPageType: LoginPageType)

    /** Opens the login page with the registration campaign of the given constants and competition. */
    fun openLoginPage(
        context: Context,
        loginPageType: LoginPageType,
        regCampaignConstants: RegCampaignConstants,
        competition: Competition
    )
}
