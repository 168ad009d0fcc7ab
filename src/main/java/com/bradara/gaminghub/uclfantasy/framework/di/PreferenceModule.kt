/*
 * Binds each of the four preference interfaces to DataStoreManagerImpl, so code reading live
 * points, the tour id, card flags or share data works through the same class.
 */
package com.bradara.gaminghub.uclfantasy.framework.di

import com.bradara.gaminghub.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.NotificationMessageCardPrefManager
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.gaminghub.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The game's stored preferences are the DataStore-backed manager, one for the whole app. */
@Module
@InstallIn(SingletonComponent::class)
abstract class PreferenceModule {

    @Binds
    @Singleton
    abstract fun bindPreferenceManager(dataStoreManagerImpl: DataStoreManagerImpl): PreferenceManager

    @Binds
    @Singleton
    abstract fun bindDismissibleCardPrefManager(dataStoreManagerImpl: DataStoreManagerImpl): DismissibleCardPrefManager

    @Binds
    @Singleton
    abstract fun bindNotificationMessageCardPrefManager(dataStoreManagerImpl: DataStoreManagerImpl): NotificationMessageCardPrefManager

    @Binds
    @Singleton
    abstract fun bindShareTeamPrefManager(dataStoreManagerImpl: DataStoreManagerImpl): ShareTeamPrefManager
}
