package com.bradara.ucl.di

import com.bradara.android.core.ui.browser.IInAppBrowserConfig
import com.bradara.ucl.helper.LinkHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Links that views and screens hand on are opened by the app's [LinkHelper]. */
@Module
@InstallIn(SingletonComponent::class)
abstract class LinkModule {

    @Binds
    abstract fun bindLinkNavigationHandler(helper: LinkHelper): com.bradara.android.core.base.LinkNavigationHandler

    @Binds
    abstract fun bindScreenLinkNavigationHandler(helper: LinkHelper): com.bradara.feature.core.navigation.links.LinkNavigationHandler

    /** The external domains the in-app browser hands on to the system. */
    @Binds
    abstract fun bindInAppBrowserConfig(config: InAppBrowserConfigImpl): IInAppBrowserConfig
}
