package com.bradara.feature.core.panenka.compose

/**
 * The phase of a competition a theme is chosen for.
 */
enum class ThemeCompetitionPhase {
    PREQUALIFYING,
    QUALIFYING,
    TOURNAMENT,
    ;

    companion object {
        /**
         * The phase of the given name in any case, or null for a null or unknown name.
         */
        @JvmStatic
        fun fromName(name: String?): ThemeCompetitionPhase? =
            name?.let { values().firstOrNull { phase -> phase.name.equals(it.trim(), ignoreCase = true) } }
    }
}
