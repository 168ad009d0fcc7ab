/*
 * Derives the build variant from the installed application's debuggable flag. getBuildVariant is
 * built on isDebugBuild, so the two answers always agree.
 */
package com.bradara.ucl.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.bradara.feature.core.configuration.AppBuildVariant
import com.bradara.feature.core.configuration.BuildVariantProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The variant of the installed build: a debuggable build is DEBUG, any other RELEASE.
 */
@Singleton
class BuildVariantProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : BuildVariantProvider {

    /**
     * Masks the flags with FLAG_DEBUGGABLE. Any nonzero result means the package was built
     * debuggable.
     */
    override fun isDebugBuild(): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    override fun getBuildVariant(): AppBuildVariant =
        if (isDebugBuild()) AppBuildVariant.DEBUG else AppBuildVariant.RELEASE
}
