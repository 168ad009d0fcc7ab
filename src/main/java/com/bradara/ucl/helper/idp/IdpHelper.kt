/*
 * Wraps the IDP SDK's shared instance so the app can start it, open its web screens and track who
 * is signed in. initialize must run first: it picks the API key for the distribution, starts the
 * SDK, stores the theme provider used for login toolbars and registers a listener that sends SDK
 * login and logout events to onLogin and onLogout. Those handlers refresh the cached user, notify
 * push, tracking and gaming helpers, and publish the new state on loginStatusSubject. Writing the
 * user property emits on userProfileSubject, so profile observers are told on every fetch or
 * clear.
 */
package com.bradara.ucl.helper.idp

import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.ui.graphics.toArgb
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.network.GigyaError
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.LoginManagerProvider
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.theme.compose.ThemeProvider
import com.bradara.android.core.theme.compose.themeFromCompetitionCode
import com.bradara.idp.Idp
import com.bradara.idp.IdpEventListener
import com.bradara.idp.IdpResponseHandler
import com.bradara.idp.view.WebViewContainerActivity
import com.bradara.ucl.helper.CompetitionHelper
import com.bradara.ucl.helper.ThirdPartyEnvironments
import com.bradara.ucl.helper.UclPreferences
import com.bradara.ucl.helper.gaminghub.GamingHubHelper
import com.bradara.ucl.helper.potw.PotwPromotionHelper
import com.bradara.ucl.push.UclPushwooshHelper
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Collections

/**
 * Provides wrapper methods around the IDP SDK. It also initializes the SDK on [initialize] methods and handles callbacks for
 * login/logout events.
 */
object IdpHelper {
    // Query parameters of IDP deep links:
    const val DEEP_LINK_QUERY_PWRT = "pwrt"
    /**
     * Reading this or DEEP_LINK_QUERY_ERROR_CODE only counts in isIdpDeepLink when both are
     * non-empty.
     */
    const val DEEP_LINK_QUERY_REG_TOKEN = "regToken"
    const val DEEP_LINK_QUERY_ERROR_CODE = "errorCode"

    /**
     * Request codes passed to startActivityForResult by presentProfileCompletion (4) and
     * presentResetPassword (5).
     */
    private const val REQ_CODE_PROFILE_COMPLETION = 4
    private const val REQ_CODE_LOG_RESET_PASSWORD = 5
    /**
     * Only the fetch in updateUserProfile and clearUserProfile assign this; a failed fetch leaves
     * the previous value in place.
     */
    var user: IdpUser? = null
        private set(value) {
            field = value
            // Runs on every assignment, including null, so a logout also reaches
            // userProfileChanges subscribers.
            userProfileSubject.onNext(Unit)
        }
    /**
     * A PublishSubject keeps no value, so subscribers only hear of changes made after they
     * subscribe.
     */
    private val userProfileSubject: PublishSubject<Unit> = PublishSubject.create()

    /**
     * A BehaviorSubject replays its latest value, so a new subscriber gets the last published
     * login state at once.
     */
    val loginStatusSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()
    private val onPresentLoginSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    /**
     * Read by getPresentLoginIntent, so opening login before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var themeProvider: ThemeProvider

    /**
     * The local ticket store of the signed-in user, set at start-up by IdpInitializer.
     */
    lateinit var localTicketsAndBenefitsDataSource: LocalTicketsAndBenefitsDataSource

    /**
     * Builds a new read-only single-entry map on each access; it matches the type presentLogin
     * takes as additionalParameters.
     */
    @JvmStatic
    val mediumHighlightsCampaignParameters: Map<String, String>
        get() = Collections.singletonMap("regCampaign", "medium_highlights")

    @JvmStatic
    fun presentResetPassword(activity: Activity, pwrt: String) {
        // Carries the same flag and back-arrow extra as getIdpIntent, plus the reset screen and
        // the token from the deep link.
        Intent(activity, WebViewContainerActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.putExtra(
                "back_arrow_color_key",
                activity.resources.getColor(android.R.color.white)
            )
            this.putExtra(
                "screen",
                "resetForgottenPassword"
            )
            this.putExtra(
                "password_reset_token",
                pwrt
            )
            activity.startActivityForResult(this, REQ_CODE_LOG_RESET_PASSWORD)
        }
    }

    @JvmStatic
    fun presentAccountSettings(activity: Activity) {
        val intent = getIdpIntent(activity)
        intent.putExtra("screen", "updateProfile")

        activity.startActivity(intent)
    }

    @JvmStatic
    fun presentProfileCompletion(
        activity: Activity,
        regToken: String,
        errorCode: String
    ) {
        // Opens the profile confirmation screen with the registration token and error code read
        // from the deep link.
        Intent(activity, WebViewContainerActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.putExtra(
                "back_arrow_color_key",
                activity.resources.getColor(android.R.color.white)
            )
            this.putExtra(
                "screen",
                "profileConfirmation"
            )
            this.putExtra("registration_token", regToken)
            this.putExtra("error_code", errorCode)
            activity.startActivityForResult(this, REQ_CODE_PROFILE_COMPLETION)
        }
    }

    /**
     * JvmOverloads also gives Java callers a two-argument form, with the parameters left null.
     */
    @JvmStatic
    @JvmOverloads
    fun presentLogin(
        activity: Activity,
        loginPageType: LoginManagerProvider.LoginPageType,
        additionalParameters: Map<String, String>? = null
    ) = startLogin(activity, loginPageType, additionalParameters)

    /**
     * Opens the login page from [context]; from an application context (the singletons'
     * configurations hand one) the page starts in a task of its own, as Android requires.
     */
    @JvmStatic
    fun startLogin(
        context: Context,
        loginPageType: LoginManagerProvider.LoginPageType,
        additionalParameters: Map<String, String>?
    ) {
        // Parameters are always set, to an empty map when none are given, so a previous call's
        // parameters are not reused.
        if (additionalParameters != null) {
            Idp.getSharedInstance()
                .setAdditionalWebviewParameters(additionalParameters)
        } else {
            Idp.getSharedInstance()
                .setAdditionalWebviewParameters(emptyMap())
        }
        context.startActivity(
            getPresentLoginIntent(context, loginPageType)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
        // Published only after startActivity has returned.
        onPresentLoginSubject.onNext(true)
    }

    /**
     * Returns true for a website deep link that carries a non-empty pwrt, or both a non-empty
     * regToken and errorCode; because && binds tighter than ||, a link with only regToken returns
     * false.
     */
    @JvmStatic
    fun isIdpDeepLink(context: Context, deepLinkUri: Uri?): Boolean {
        if (DeepLinkResolver.isWebsiteDeepLink(context, deepLinkUri)) {
            val pwrt = deepLinkUri!!.getQueryParameter(DEEP_LINK_QUERY_PWRT)
            val regToken =
                deepLinkUri.getQueryParameter(DEEP_LINK_QUERY_REG_TOKEN)
            val errorCode =
                deepLinkUri.getQueryParameter(DEEP_LINK_QUERY_ERROR_CODE)
            return (!TextUtils.isEmpty(pwrt)
                    || !TextUtils.isEmpty(regToken) && !TextUtils.isEmpty(
                        errorCode
                    ))
        }
        return false
    }

    /**
     * IDP counts as enabled once initialize has started the SDK for this distribution.
     */
    @JvmStatic
    fun isIdpEnabled(): Boolean = ::themeProvider.isInitialized

    /**
     * Asks the SDK each time rather than reading loginStatusSubject, so it can differ from the
     * last published value.
     */
    @JvmStatic
    fun isUserLoggedIn(): Boolean =
        Idp.getSharedInstance().isLoggedIn()

    /**
     * The current SDK state is prepended outside distinctUntilChanged, so a subscriber can get it
     * and then the same value again from the subject's replay.
     */
    @JvmStatic
    fun loginStatusObservable(): Observable<Boolean> =
        loginStatusSubject.distinctUntilChanged()
            .startWith(isUserLoggedIn())

    fun getUserId(): String? = user?.getUID()

    /** Emits each time the signed-in user's data is replaced or cleared. */
    fun userProfileChanges(): Observable<Unit> = userProfileSubject

    fun getUserProfile(): IdpUserProfile? = user?.userProfile

    /**
     * Runs once at start-up; it also sets the theme provider, the value isIdpEnabled checks.
     */
    fun initialize(
        application: Application,
        themeProvider: ThemeProvider
    ) {
        this.themeProvider = themeProvider
        val applicationContext = application.applicationContext

        // Champions League and Europa League builds get their own keys; any other distribution
        // uses the IDP_NTC_KEY value. A missing key makes apiKey!! throw.
        val apiKey = when {
            CompetitionHelper.isChampionsLeagueDistribution() -> ThirdPartyEnvironments.getValue(
                ThirdPartyEnvironments.Type.IDP_UCL_KEY
            )
            CompetitionHelper.isEuropaLeagueDistribution() -> ThirdPartyEnvironments.getValue(
                ThirdPartyEnvironments.Type.IDP_UEL_KEY
            )
            else -> ThirdPartyEnvironments.getValue(ThirdPartyEnvironments.Type.IDP_NTC_KEY)
        }

        Idp.getSharedInstance()
            .fullyInitSdk(
                application,
                Api.getBaseUrl(Base.IDP_BASE_URL),
                apiKey!!,
                LanguageHelper.currentLanguageString,
                Api.getBaseUrl(Base.IDP_API_DOMAIN)
            )

        // The listener is given the application context, so it does not keep an Activity alive.
        Idp.getSharedInstance()
            .setAnalyticsEventDispatcher(IdpAnalytics)
        Idp.getSharedInstance()
            .addEventListener(object : IdpEventListener {
                override fun onLogin(account: GigyaAccount) {
                    IdpHelper.onLogin(applicationContext)
                }

                override fun onLogout() {
                    IdpHelper.onLogout(applicationContext)
                }

                override fun onReady() {
                }
            })

        // Tracking is updated whatever the fetch result; with no signed-in user it gets false and
        // a null id.
        updateUserProfile(object : OnUserLoadedListener {
            override fun onLoadFinish(status: OnUserLoadedListener.Status) {
                GlobalTrackerHelper.updateLoginStatus(
                    isUserLoggedIn(),
                    getUserId()
                )
            }
        })
        UclPushwooshHelper.onUserLoginStatusChanged(applicationContext)
    }

    /**
     * Local cleanup is not done here but in onLogout, which runs from the SDK's onLogout callback
     * registered in initialize.
     */
    fun logOutUser() {
        Idp.getSharedInstance().logout(null)
    }

    /**
     * Updates current user with profile data.
     *
     * @return [Single] which indicates status of fetch attempt and allows to pass [IdpUser].
     * If status is SUCCESS it emits the updated [IdpUser] downloaded from IDP
     * If status is ERROR it emits an error.
     */
    fun updateUserProfile(): Single<IdpUser> =
        Single.create { emitter ->
            updateUserProfile(object : IdpHelper.OnUserLoadedListener {
                // SUCCESS always follows an assignment to user in the fetch callback, which is
                // what user!! relies on.
                override fun onLoadFinish(status: OnUserLoadedListener.Status) {
                    when (status) {
                        OnUserLoadedListener.Status.SUCCESS ->
                            emitter.onSuccess(
                                user!!
                            )
                        // Both a failed fetch and a signed-out state end here, as a
                        // NullPointerException with the message "no user".
                        OnUserLoadedListener.Status.ERROR ->
                            emitter.onError(
                                NullPointerException("no user")
                            )
                    }
                }
            })
        }

    /**
     * A null listener is allowed; then only the cached user is updated.
     */
    fun updateUserProfile(onUserLoadedListener: OnUserLoadedListener?) {
        if (isUserLoggedIn()) {
            // On success the response replaces user even when it lacks "data", giving an IdpUser
            // with no profile.
            Idp.getSharedInstance().fetchCurrentUser(
                object :
                    IdpResponseHandler<GigyaApiResponse>() {
                    override fun onSuccess(response: GigyaApiResponse?) {
                        user = IdpUser(
                            response
                        )
                        onUserLoadedListener?.onLoadFinish(
                            OnUserLoadedListener.Status.SUCCESS
                        )
                    }

                    override fun onFailure(error: GigyaError) {
                        onUserLoadedListener?.onLoadFinish(
                            OnUserLoadedListener.Status.ERROR
                        )
                    }
                })
        } else {
            // Reports ERROR at once without an SDK call and leaves user as it is.
            onUserLoadedListener?.onLoadFinish(
                OnUserLoadedListener.Status.ERROR
            )
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes a launch reuse a WebViewContainerActivity already in the task
     * and close any activities above it.
     */
    fun getIdpIntent(activity: Context): Intent =
        Intent(activity, WebViewContainerActivity::class.java).apply {
            this.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this.putExtra(
                "back_arrow_color_key",
                activity.resources.getColor(android.R.color.white)
            )
        }

    private fun getPresentLoginIntent(
        activity: Context,
        loginPageType: LoginManagerProvider.LoginPageType
    ): Intent = getIdpIntent(activity).apply {
        // Only LOGIN opens the login screen; every other page type opens registration.
        when (loginPageType) {
            LoginManagerProvider.LoginPageType.LOGIN ->
                this.putExtra(
                    "screen",
                    "login"
                )
            else ->
                this.putExtra(
                    "screen",
                    "register"
                )
        }

        // The toolbar colour is the elevation01 colour of the theme for the currently selected
        // competition, passed as an ARGB int.
        this.putExtra(
            "toolbar_color_key",
            themeProvider.themeFromCompetitionCode(
                UefaCoreConfiguration.current
                    .switcherCompetition.competitionCode
            )
                .colors.elevation
                .elevation01
                .toArgb()
        )
    }

    /**
     * Push, promotion, sync and tracking calls run before the profile fetch, so they cannot rely
     * on user being refreshed yet.
     */
    private fun onLogin(context: Context) {
        UclPushwooshHelper.onUserLoginStatusChanged(context)
        PotwPromotionHelper.onUserLoggedIn(context)
        IdpSyncController.with(context).sync()
        GlobalTrackerHelper.trackLoginStatusChange()
        updateUserProfile(object : OnUserLoadedListener {
            override fun onLoadFinish(status: OnUserLoadedListener.Status) {
                // Login is published whatever the fetch status, so observers hear true even when
                // the profile could not be loaded.
                IdpHelper.publishLoginStatus(true)
                if (user != null) {
                    // Skipped when no user object is set, for example after a failed first fetch.
                    GamingHubHelper.authenticate()
                }
                GlobalTrackerHelper.updateLoginStatus(
                    true,
                    getUserId()
                )
            }
        })
    }

    private fun clearUserProfile() {
        user = null
    }

    private fun onLogout(context: Context) {
        // Clearing first emits on userProfileChanges before the other helpers are notified.
        clearUserProfile()
        UclPreferences.saveNewsletterSubscription(
            context,
            false
        )
        UclPushwooshHelper.onUserLoginStatusChanged(
            context
        )
        GlobalTrackerHelper.updateLoginStatus(
            false,
            null
        )
        GamingHubHelper.logout()
        IdpSyncController.with(context).afterLogout()
        GlobalTrackerHelper.trackLoginStatusChange()
        // Published last, after every helper has seen the logout.
        IdpHelper.publishLoginStatus(false)
    }

    private fun publishLoginStatus(isLoggedIn: Boolean) {
        loginStatusSubject.onNext(isLoggedIn)
    }

    /**
     * [OnUserLoadedListener] used to be notified of download status when calling [updateUserProfile].
     *
     * After download happens correctly, current user in [IdpHelper] is filled with data.
     */
    interface OnUserLoadedListener {
        /**
         * Called when download is completed or failed to download.
         *
         * @param status indicates if download was successful
         */
        fun onLoadFinish(status: Status)
        /**
         * Describes status of download
         */
        enum class Status {
            // SUCCESS means user was just replaced with the fetched data; ERROR covers both a
            // signed-out state and a failed fetch.
            SUCCESS, ERROR
        }
    }
}
