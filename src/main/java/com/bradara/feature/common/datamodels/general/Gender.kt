package com.bradara.feature.common.datamodels.general

import java.util.Locale

/**
 * Men's or women's football. Stored sets of genders hold the constant names.
 */
enum class Gender {
    MALE,
    FEMALE,
    ;

    /**
     * The name used in tracked screen paths, e.g. "teams/male".
     */
    fun trackingName(): String = name.lowercase(Locale.ROOT)

    companion object {
        /**
         * The genders named in [set]; names that match no constant are dropped.
         */
        @JvmStatic
        fun fromStringSet(set: Set<String>?): Set<Gender> =
            set.orEmpty().mapNotNull { name -> values().firstOrNull { it.name == name } }.toSet()

        /**
         * The gender of a team from its type detail ("WOMEN", "MEN", ...); anything that does not
         * name women's football is MALE.
         */
        @JvmStatic
        fun parseTeamTypeDetail(teamTypeDetail: String?): Gender =
            if (teamTypeDetail?.uppercase(Locale.ROOT)?.let { it.contains("WOMEN") || it.contains("FEMALE") } == true) {
                FEMALE
            } else {
                MALE
            }
    }
}
