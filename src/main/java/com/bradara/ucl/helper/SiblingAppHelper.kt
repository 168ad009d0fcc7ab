package com.bradara.ucl.helper

import android.content.Context
import android.content.pm.PackageManager
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows the competition apps of the same family and the url slugs each of them handles, so that
 * a link to another competition can be opened in its own app when that app is installed.
 */
@Singleton
class SiblingAppHelper @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Sibling packages other than this app that are installed on the device, in the order of
     * [siblingApps].
     */
    fun getInstalledSiblingPackages(): List<String> =
        siblingApps.keys.filter { packageName ->
            packageName != context.packageName && isInstalled(packageName)
        }

    private fun isInstalled(packageName: String): Boolean =
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    companion object {
        private val siblingApps: Map<String, Competition> = linkedMapOf(
            "com.bradara.uel" to CompetitionIdentifiers.DEFAULT_UEL_COMPETITION,
            "com.bradara.ucl" to CompetitionIdentifiers.DEFAULT_UCL_COMPETITION,
        )

        /**
         * The url slugs of the competition the package is made for, over all phases; empty for
         * an unknown package.
         */
        fun getSlugsForPackage(packageName: String): List<String> =
            siblingApps[packageName]?.competitionSlugsByPhase?.values?.flatten().orEmpty()
    }
}
