/*
 * Reports whether the build is a debug one and which build variant it is.
 */
package com.bradara.feature.core.configuration

interface BuildVariantProvider {
    fun isDebugBuild(): Boolean
    fun getBuildVariant(): AppBuildVariant
}
