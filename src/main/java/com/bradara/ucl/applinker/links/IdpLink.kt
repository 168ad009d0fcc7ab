/*
 * Contributes the identity-provider deep link, which only universal links can match, since the
 * push matcher always returns false. The matcher parses the link's "url" parameter as a Uri and
 * accepts an "IDP_SSO" destination whose query has a non-empty pwrt, regToken or errorCode. The
 * action parses the same Uri again. Inside an activity scope from the navigator, it then starts
 * the IdP screen for either a password reset or a profile confirmation.
 */
package com.bradara.ucl.applinker.links

import android.net.Uri
import android.text.TextUtils
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
class IdpLink {

    @Provides
    @IntoSet
    fun makeLink(
      navigator: Navigator,
      rsRepository: Lazy<RSRepository>,
    ): AppLink =
      AnyAppLink(
        universalLinkMatcher = { universalLink ->
          val urlParamValue = universalLink?.urlParams?.get("url") as String?
          if (universalLink != null && urlParamValue != null) {
            // A null link, or one without a "url" parameter, falls to the else branch and never
            // matches.
            val uri = Uri.parse(urlParamValue)
            // "pwrt" carries the password reset token
            val regToken = uri.getQueryParameter("pwrt")
            val registrationToken = uri.getQueryParameter("regToken")
            val errorCode = uri.getQueryParameter("errorCode")
            // TextUtils.isEmpty is true for null and for "", so a parameter that is present with
            // no value counts as absent.
            universalLink.destination == "IDP_SSO" && (!TextUtils.isEmpty(errorCode) ||
                !TextUtils.isEmpty(registrationToken) ||
                !TextUtils.isEmpty(regToken))
          } else {
            false
          }
        },
        pushLinkMatcher = { false },
        order = 120,
        type = "IDP_SSO",
        rsRepository = rsRepository.get(),
      ) { output, _, _ ->
        if (output is UniversalLinkAppLinkerOutput) {
          val urlParamValue = output.universalLink.urlParams["url"] as String?
          if (urlParamValue != null) {
            val uri = Uri.parse(urlParamValue)
            val regToken = uri.getQueryParameter("pwrt")
            val registrationToken = uri.getQueryParameter("regToken")
            val errorCode = uri.getQueryParameter("errorCode")
            // pwrt wins when both tokens are present. A registration token is acted on only
            // together with an error code: a query with regToken=r1 and errorCode=e1 opens
            // profileConfirmation with both extras, while regToken=r1 alone starts nothing.
            navigator.provideActivityScope { activity ->
              if (!TextUtils.isEmpty(regToken)) {
                regToken?.let {
                  val intent = IdpHelper.getIdpIntent(activity)
                  intent.putExtra("screen", "resetForgottenPassword")
                  intent.putExtra("password_reset_token", it)
                  // The result returns to this activity under request code 5, while the profile
                  // confirmation below uses 4, so the two results can be told apart.
                  activity.startActivityForResult(intent, 5)
                }
              } else if (!TextUtils.isEmpty(registrationToken)) {
                if (!TextUtils.isEmpty(errorCode) && registrationToken != null && errorCode != null) {
                  val intent = IdpHelper.getIdpIntent(activity)
                  intent.putExtra("screen", "profileConfirmation")
                  intent.putExtra("registration_token", registrationToken)
                  intent.putExtra("error_code", errorCode)
                  activity.startActivityForResult(intent, 4)
                }
              }
            }
          }
        }
      }
}
