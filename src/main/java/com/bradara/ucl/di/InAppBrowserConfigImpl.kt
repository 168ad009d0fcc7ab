package com.bradara.ucl.di

import android.net.Uri
import com.bradara.android.core.ui.browser.IInAppBrowserConfig
import com.bradara.ucl.helper.IntentHelper
import javax.inject.Inject

/**
 * The in-app browser hands store pages on to the system, which opens them in the store app: the
 * external domain is the host of the store's web address.
 */
class InAppBrowserConfigImpl @Inject constructor() : IInAppBrowserConfig {

    override fun getExternalDomains(): List<String> = listOfNotNull(Uri.parse(IntentHelper.getStoreUrl("")).host)
}
