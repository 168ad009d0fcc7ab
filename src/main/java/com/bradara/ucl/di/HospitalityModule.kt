/*
 * Lets the hospitality feature get its push preference helper through Hilt in the singleton
 * component, backed by the app's HospitalityPushPreferenceHelperImpl built on the application
 * context.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.hospitality.data.datasource.HospitalityPushPreferenceHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HospitalityModule {

    /**
     * A new helper around the context on every injection.
     */
    @Provides
    fun provideHospitalityPushPreferenceHelper(
        @ApplicationContext context: Context
    ): HospitalityPushPreferenceHelper = HospitalityPushPreferenceHelperImpl(context)
}
