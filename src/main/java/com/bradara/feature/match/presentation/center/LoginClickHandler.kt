/*
 * Acts as a no-argument click callback that asks the view model's config to open login with
 * LoginType.LOGIN and the HIGHLIGHTS registration campaign constant.
 */
package com.bradara.feature.match.presentation.center

import com.bradara.feature.homefeed.presentation.config.LoginType
import com.bradara.feature.core.navigation.RegCampaignConstants

/**
 * Handles login click events from the match detail screen.
 */
class LoginClickHandler(private val viewModel: MatchDetailScreenViewodel) : () -> Unit {

    override fun invoke() {
        viewModel.config.navigateToLogin(
            LoginType.LOGIN,
            RegCampaignConstants.HIGHLIGHTS
        )
    }
}
