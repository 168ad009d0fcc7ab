/*
 * Supplies host names whose links must open outside the in-app browser.
 */
package com.bradara.android.core.ui.browser

interface IInAppBrowserConfig {
    fun getExternalDomains(): List<String>;
}
